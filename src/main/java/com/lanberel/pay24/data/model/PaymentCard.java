/*
 * Holds one payment card's details and sends them through an Android Parcel so they can be passed
 * between components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so a field added to one must go at the same position in the other. Static tables
 * list leading card digits per issuer group alongside a matching table of lengths.
 */
package com.lanberel.pay24.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentCard implements Parcelable {
	private long cardId;
	private long lastUsedTime = 0;
	private String number;
	private int issuerCode;
	private String maskedNumber;
	private String type;
	private int expiryMonth;
	private int expiryYear;
	private String nickname;

	public PaymentCard() {
	}

	public final static int[][] emptyRanges = {};
	public final static int[][] emptyLengths = {};

	/**
	 * Leading card number digits, one group per issuer
	 */
	public final static String[][] issuerPrefixes = {
			{ "4" },
			{ "5" },
			{ "30", "36", "38" },
			{ "35", "60", "62", "64", "65" },
			{ "35" },
			{ "34", "37" } };
	/**
	 * Parallel to issuerPrefixes: row i belongs to the prefix group at index i, so both keep six
	 * rows in the same order.
	 */
	public final static int[][] issuerLengths = {
			{ 3 },
			{ 3 },
			{ 3 },
			{ 3 },
			{ 3 },
			{ 4 } };
	/**
	 * Android locates this field by the name CREATOR to rebuild cards from a Parcel.
	 */
	public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
		@Override
		public PaymentCard createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		@Override
		public PaymentCard[] newArray(int size) {
			return newPaymentCardArray(size);
		}

		// Helpers called by the two interface methods above.
		public PaymentCard[] newPaymentCardArray(int size) {
			return new PaymentCard[size];
		}

		public PaymentCard readFromParcel(Parcel source) {
			return new PaymentCard(source);
		}
	};

	public PaymentCard(Parcel in) {
		// Read order must mirror writeToParcel: two longs, a string, an int, two strings, two
		// ints, a string.
		cardId = in.readLong();
		lastUsedTime = in.readLong();
		number = in.readString();
		issuerCode = in.readInt();
		maskedNumber = in.readString();
		type = in.readString();
		expiryMonth = in.readInt();
		expiryYear = in.readInt();
		nickname = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(cardId);
		dest.writeLong(lastUsedTime);
		dest.writeString(number);
		dest.writeInt(issuerCode);
		dest.writeString(maskedNumber);
		dest.writeString(type);
		dest.writeInt(expiryMonth);
		dest.writeInt(expiryYear);
		dest.writeString(nickname);
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written to the parcel.
		return 0;
	}
}
