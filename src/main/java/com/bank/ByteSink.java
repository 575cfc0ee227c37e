/*
 * Abstract destination for byte ranges; subclasses write len bytes of b starting at off and may
 * throw IOException.
 */
package com.bank;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] b, int off, int len) throws IOException;
}
