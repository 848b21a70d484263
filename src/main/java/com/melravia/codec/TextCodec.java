package com.melravia.codec;

/**
 * Interface for encode/decode application data.
 */
public interface TextCodec {
    /**
     * Encode data.
     * @param source original data
     * @return encoded data
     */
    CharSequence encode(CharSequence source);

    /**
     * Decode data.
     * @param source encoded data
     * @return original data
     */
    CharSequence decode(CharSequence source);
}
