/*
 * Identity codec: encode and decode both return the input converted to a String, and both sink
 * writes discard what they receive.
 */
package com.melravia.codec;

/**
 * Codec which does not encode/decode anything.
 */
public class PassthroughCodec implements TextCodec, ByteSink {
    @Override
    public CharSequence encode(final CharSequence source) {
        // toString() is called directly, so a null source throws NullPointerException.
        return source.toString();
    }

    @Override
    public CharSequence decode(final CharSequence source) {
        return source.toString();
    }

    @Override
    public void writeBytes(final byte[] source) {
    }

    @Override
    public void writeChars(char[] source) {
    }
}
