package com.melravia.codec;

/**
 * Consumer of bytes.
 */
public interface ByteSink {
    /**
     * Write bytes to the sink.
     * @param source byte buffer
     */
    void writeBytes(byte[] source);

    /**
     * Write chars to the sink.
     * @param source character buffer
     */
    void writeChars(char[] source);
}
