/*
 * Immutable value holding how many milliseconds to wait before the next request, with equality and
 * hashing based on that one number. equals accepts any AbstractLogResponse whose accessor returns
 * the same value, so instances of another subclass can compare equal to this one.
 */
package com.bank;

import unnamed.DispatchHelper;

public final class LogResponse extends AbstractLogResponse
{
    public final long nextRequestWaitMillis;
    
    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
    
    @Override
    public final long nextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }
    
    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractLogResponse) {
            final AbstractLogResponse other = (AbstractLogResponse)o;
            if (this.nextRequestWaitMillis != other.nextRequestWaitMillis()) {
                equal = false;
            }
            return equal;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final long nextRequestWaitMillis = this.nextRequestWaitMillis;
        // Folds the high 32 bits of the long into the low ones, as Long.hashCode does, then XORs a
        // fixed constant; equal wait values always hash equally.
        return (int)(nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32) ^ 0xF4243;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return DispatchHelper.Companion.appendLongAndText(this.nextRequestWaitMillis, "}", sb);
    }
}
