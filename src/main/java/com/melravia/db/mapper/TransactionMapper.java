/*
 * Converts between Transaction rows and Payment domain objects. On read it picks the Payment
 * subclass from authorityType, and on write it sets authorityType from the subclass. Most columns
 * carry values under other names (token to reference, zone to attempts, orderId to fee, surcharge
 * to redirectUrl), so these two methods define the pairing. State, card type and the two boolean
 * flags are stored as small integer codes.
 */
package com.melravia.db.mapper;

import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.Payment.PaymentState;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.ledger.model.Contract;
import com.melravia.util.parse.SafeParser;
import com.melravia.payment.model.OrderDetails;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public class TransactionMapper extends BaseMapper {

	@Override
	public Object toDomain(Object source) {
		return toDomainTransaction((Transaction)source);
	}

	@Override
	public Object toEntity(Object source) {
		return toEntityTransaction((Payment)source);
	}

	public Payment toDomainTransaction(Transaction src) {
		if (src == null) {
			return null;
		}
		Payment dst ;
		// Any authorityType other than 1, including the 0 written for a Contract, reads back as a
		// Contract.
		if (src.authorityType != 1) {
			final Contract dsti = new Contract();
			dsti.setLabel(src.paymentId);
			dst = dsti;
		} else {
			final OrderDetails dsti = new OrderDetails();
			dsti.setFirst(src.invoiceId);
			dsti.setSecond(src.invoiceBillerId);
			dsti.setThird(src.invoiceLedgerId);
			dsti.setFourth(src.invoicePaymentId);
			dsti.setEnabled((src.invoiceFlag & 1) == 1);
			dst = dsti;
		}
		dst.setPaymentId(src.rowId);
		dst.setReference(src.token);
		dst.setAttempts(src.zone);
		dst.setStartDate(SafeParser.parseDateFromMillis(src.startDate));
		dst.setEndDate(SafeParser.parseDateFromMillis(src.endDate));
		dst.setTimestamp(SafeParser.parseDuration(src.externalId));
		dst.setReceiptId(src.adjustment);
		dst.setErrorMessage(src.accountCode);
		dst.setMerchantRef(src.authId);
		dst.setErrorCode(src.bankInfo);
		dst.setNote(src.title);
		// The value column is always read as AUD minor units into a MoneyValue.
		if (src.amount != null) {
			dst.setValue(new MoneyValue(Money.ofMinor(CurrencyUnit.AUD, src.amount)));
		}
		if (src.amountMinor != null) {
			// CurrencyUnit.getInstance throws for an unknown code, which aborts the whole mapping.
			dst.setAmount(Money.ofMinor(src.currency != null ? CurrencyUnit.getInstance(src.currency) : CurrencyUnit.AUD, src.amountMinor));
		}
		dst.setFee(src.orderId);
		// type holds the CardType ordinal. An out-of-range index throws, the exception is
		// swallowed, and the card type stays unset. Reordering the CardType enum changes the
		// meaning of stored rows.
		if (src.type != null) try {
			dst.setCardType(PaymentMethod.CardType.values()[src.type]);
		} catch (Exception e) {
		}
		dst.setRedirectUrl(src.surcharge);
		// Codes match toEntityTransaction. -1 and any other value give a null state.
		switch (src.status) {
		case 0: dst.setState(PaymentState.SUCCEEDED); break;
		case 1: dst.setState(PaymentState.FAILED); break;
		case 2: dst.setState(PaymentState.PENDING); break;
		case 3: dst.setState(PaymentState.CANCELLED); break;
		default: dst.setState(null); break;
		}
		dst.setAuthCode(src.message);
		dst.setRecurring((src.flags & 1) == 1);
		dst.setRefundable((src.flags & 2) == 2);
		return dst;
	}

	public Transaction toEntityTransaction(Payment src) {
		final Transaction dst = new Transaction();
		dst.rowId = src.getPaymentId();
		dst.token = src.getReference();
		// Nullable values are checked before unboxing or calling getMillis, which leaves those
		// columns null.
		if (src.getAttempts() != null) dst.zone = src.getAttempts();
		if (src.getStartDate() != null) dst.startDate = src.getStartDate().getMillis();
		if (src.getEndDate() != null) dst.endDate = src.getEndDate().getMillis();
		if (src.getTimestamp() != null) dst.externalId = src.getTimestamp().getMillis();
		dst.adjustment = src.getReceiptId();
		dst.accountCode = src.getErrorMessage();
		dst.authId = src.getMerchantRef();
		dst.bankInfo = src.getErrorCode();
		dst.title = src.getNote();
		Value value = src.getValue();
		if (value instanceof MoneyValue) {
			dst.amount = ((MoneyValue)value).getValue().getAmountMinorLong();
		} else if (value instanceof DateValue) {
			dst.amount = ((DateValue)value).getValue().getMillis();
		}
		Money money = src.getAmount();
		if (money!=null) {
			dst.currency = money.getCurrencyUnit().getCurrencyCode();
			dst.amountMinor = money.getAmountMinor().longValue();
		}
		dst.orderId = src.getFee();
		if (src.getCardType() != null) {
			// Stored as the enum ordinal, unlike CardMapper, which uses fixed brand codes.
			dst.type = src.getCardType().ordinal();
		}
		dst.surcharge = src.getRedirectUrl();
		// Recurring is bit 1 and refundable is bit 2, so both true gives 3.
		int flags = (src.isRecurring() ? 1 : 0);
		if (src.isRefundable()) flags |= 2;
		PaymentState state = src.getState();
		if (state == null) {
			dst.status = -1;
		} else switch (src.getState()) {
		case SUCCEEDED: dst.status = 0; break;
		case FAILED: dst.status = 1; break;
		case PENDING: dst.status = 2; break;
		case CANCELLED: dst.status = 3; break;
		}
		dst.message = src.getAuthCode();
		dst.flags = flags;
		// OrderDetails stores 1 with the invoice columns, and Contract stores 0 with paymentId.
		// Any other Payment keeps the int default of 0 and so reads back as a Contract.
		if (src instanceof OrderDetails) {
			final OrderDetails srci = (OrderDetails) src;
			dst.authorityType = 1;
			dst.invoiceId = srci.getFirst();
			dst.invoiceBillerId = srci.getSecond();
			dst.invoiceLedgerId = srci.getThird();
			dst.invoicePaymentId = srci.getFourth();
			dst.invoiceFlag = srci.isEnabled() ? 1 : 0;
		} else if (src instanceof Contract) {
			final Contract srci = (Contract) src;
			dst.authorityType = 0;
			dst.paymentId = srci.getLabel();
		}
		return dst;
	}

}
