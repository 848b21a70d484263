/*
 * Encrypts and decrypts text with AES, using a key derived afresh on every call from the stored
 * key bytes. The key bytes arrive through setKey, or through a parcel created by writeToParcel.
 * encode and decode each call generateKey, which seeds a SecureRandom from SecureRandomSource with
 * those bytes and draws a 128 bit key from it. The ciphertext travels as text through the encoding
 * held in the base64 field. decode can only reverse encode when generateKey yields the same key
 * bytes for the same seed.
 */
package com.melravia.pay24.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.io.BaseEncoding;
import com.melravia.codec.TextCodec;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text codec. The stored key bytes seed a {@link SecureRandom} from which
 * the actual 128 bit AES key is generated; encrypted output is text-encoded.
 */
public class DeviceKeyProtectedCryptographer implements Parcelable, TextCodec {

    /**
     * The encoder is built with base16().upperCase(), so each encrypted byte becomes two
     * upper-case characters: 16 bytes of ciphertext give 32 characters.
     */
    private static final BaseEncoding base64 = BaseEncoding.base16().upperCase();

    //use setKey instead
    private byte[] key;

    /**
     * Starts with a null key until setKey supplies one.
     */
    public DeviceKeyProtectedCryptographer(Context context) {
    }

    /**
     * Clears the previous key before storing a private copy, so later edits to the caller's array
     * do not change it. A null argument leaves the key null.
     */
    public void setKey(byte chars[]) {
        clearKey();
        if(chars != null) {
            key = new byte[chars.length];
            System.arraycopy(chars, 0, key, 0, chars.length);
        }
    }

    /**
     * Overwrites every byte with -1 before dropping the reference. It does nothing when no key is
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
        // Returns null before any key derivation, so a null input never reaches the cipher.
        if(input == null) return null;
        try {
            // getBytes uses the platform default charset, and decode's new String uses the same
            // one to turn the decrypted bytes back into text.
            byte[] encrypted = encryptBytes(generateKey(key), input != null ? input.toString().getBytes() : new byte[0]);
            return base64.encode(encrypted);
        } catch(Exception e) {
            // Any failure, such as an unknown algorithm or a rejected key, surfaces as an
            // unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public CharSequence decode(CharSequence input) {
        if(input == null) return null;
        try {
            // The text is first decoded back into bytes, then decrypted with a key derived from
            // the same stored bytes as in encode.
            byte[] decrypted = decryptBytes(generateKey(key), input != null ? base64.decode(input) : new byte[0]);
            return new String(decrypted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * When seed is null, the generator is used exactly as SecureRandomSource returns it. The
     * result is the encoded form of the generated key.
     */
    public static byte[] generateKey(byte[] seed) throws Exception {
        SecureRandom sr = secureRandom();
        if(seed != null) {
            sr.setSeed(seed);
        }
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // A 128 bit key size gives a 16 byte encoded key.
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] key = skey.getEncoded();
        return key;
    }

    private static SecureRandom secureRandom() {
        return SecureRandomSource.getSecureRandom();
    }

    /**
     * The transformation is plain "AES", so the provider's default mode and padding apply.
     * decryptBytes must use the same string to undo the result.
     */
    private static byte[] encryptBytes(byte[] raw, byte[] data) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(data);
        return encrypted;
    }

    private static byte[] decryptBytes(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // doFinal throws when the data does not decrypt under this key and padding, and decode
        // rethrows that as RuntimeException.
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back only the key array written by writeToParcel. A null key written there comes back
     * as null.
     */
    public DeviceKeyProtectedCryptographer(Parcel in) {
        key = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(key);
    }

    /**
     * Lets the platform rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<DeviceKeyProtectedCryptographer> CREATOR = new Parcelable.Creator<DeviceKeyProtectedCryptographer>() {
        @Override
        public DeviceKeyProtectedCryptographer createFromParcel(Parcel source) {
            return new DeviceKeyProtectedCryptographer(source);
        }

        @Override
        public DeviceKeyProtectedCryptographer[] newArray(int size) {
            return new DeviceKeyProtectedCryptographer[size];
        }
    };
}
