/*
 * Declares a digest that accepts bytes, reports its size and name, and writes output.
 */
package com.bank;

public interface Hash {
    int getDigestSize();

    String getAlgorithmName();

    int processBlock(int offset, byte[] output);

    void writeByte(byte value);

    void writeBytes(byte[] input, int offset, int length);
}
