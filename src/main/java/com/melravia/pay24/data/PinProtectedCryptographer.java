/*
 * Encrypts and decrypts text with AES under the same scheme as the device-key variant, but
 * receives its key through the ByteSink writes. writeChars narrows each char to a byte and then
 * goes through writeBytes, which stores a private copy. encode and decode derive a 128 bit key
 * from those bytes via a SecureRandom seeded from SecureRandomSource. Ciphertext is carried as
 * upper-case base-16 text. Unlike the device-key variant, a null input is treated as empty, and
 * decode failures surface as IllegalStateException.
 */
package com.melravia.pay24.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.io.BaseEncoding;
import com.melravia.codec.ByteSink;
import com.melravia.codec.TextCodec;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A very simple AES cryptographer without support for initialization vector
 * and salt
 */
public class PinProtectedCryptographer implements Parcelable, TextCodec, ByteSink {

    private static final BaseEncoding base64 = BaseEncoding.base16().upperCase();

    private Context context;

    //use setKey instead
    private byte[] key;

    /**
     * Starts with a null key until writeBytes or writeChars supplies one.
     */
    public PinProtectedCryptographer() {
        this.context = context;
    }

    @Override
    public void writeChars(char[] chars) {
        writeBytes(charsToBytes(chars));
    }

    @Override
    public void writeBytes(byte arg[]) {
        clearKey();
        if(arg != null) {
            key = new byte[arg.length];
            System.arraycopy(arg, 0, key, 0, arg.length);
        }
    }

    /**
     * Overwrites each byte with -1 before dropping the reference; does nothing when no key is
     * held.
     */
    public void clearKey() {
        if(key == null) return;
        for(int i = 0; i < key.length; i++) {
            key[i] = -1;
        }
        key = null;
    }

    @Override
    public CharSequence encode(CharSequence input) {
        try {
            // A null input is encrypted as zero bytes, so encode(null) returns ciphertext rather
            // than null. n encrypted bytes become 2n characters.
            byte[] encrypted = encryptBytes(generateKey(key), input != null ? input.toString().getBytes() : new byte[0]);
            return base64.encode(encrypted);
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public CharSequence decode(CharSequence input) {
        try {
            // A null input decrypts an empty array. Any failure becomes IllegalStateException,
            // while encode throws a plain RuntimeException.
            byte[] decrypted = decryptBytes(generateKey(key), input != null ? base64.decode(input) : new byte[0]);
            return new String(decrypted);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps only the low 8 bits of each char. For example '1' (0x31) stays 0x31, 'é' (0xE9)
     * becomes -23, and '€' (0x20AC) becomes 0xAC, that is -84. A null array returns null, so
     * writeChars(null) leaves no key.
     */
    private static byte[] charsToBytes(char chars[]) {
        if(chars == null) return null;
        byte[] bytes = new byte[chars.length];
        for(int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return bytes;
    }

    /**
     * Works like the device-key variant's static generateKey but is an instance method. The same
     * seed must produce the same key bytes for decode to reverse encode.
     */
    public byte[] generateKey(byte[] seed) throws Exception {
        SecureRandom sr = secureRandom();
        if(seed != null) {
            sr.setSeed(seed);
        }
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] key = skey.getEncoded();
        return key;
    }

    private SecureRandom secureRandom() throws Exception {
        return SecureRandomSource.getSecureRandom();
    }

    private static byte[] encryptBytes(byte[] raw, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The plain "AES" transformation leaves mode and padding to the provider default, and
        // decryptBytes must use the same string.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(data);
        return encrypted;
    }

    private static byte[] decryptBytes(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores only the key array written by writeToParcel.
     */
    public PinProtectedCryptographer(Parcel in) {
        key = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(key);
    }

    /**
     * Rebuilds instances from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<PinProtectedCryptographer> CREATOR = new Parcelable.Creator<PinProtectedCryptographer>() {
        @Override
        public PinProtectedCryptographer createFromParcel(Parcel source) {
            return new PinProtectedCryptographer(source);
        }

        @Override
        public PinProtectedCryptographer[] newArray(int size) {
            return new PinProtectedCryptographer[size];
        }
    };
}
