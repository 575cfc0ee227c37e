package com.bank;

/**
 * Sink for text pieces written one after another.
 */
public interface TextWriter {
    void write(String text);
}
