/*
 * Immutable value pairing a backend status with the wait in milliseconds before the next request,
 * with equals, hashCode and toString all built from both fields.
 */
package com.bank;

/** Value implementation of {@link BackendResponseBase}. */
public final class BackendResponse extends BackendResponseBase {

    public final BackendResponseBase.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(BackendResponseBase.Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final BackendResponseBase.Status getStatus() {
        return status;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BackendResponseBase is compared through its getters, so an instance can equal
        // another implementation that holds the same status and the same wait.
        if (o instanceof BackendResponseBase) {
            BackendResponseBase that = (BackendResponseBase) o;
            return this.status.equals(that.getStatus())
                    && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        // The long is folded into the int by XORing its high 32 bits with its low bits; for a wait
        // of 5 the high bits are zero, so 5 is what gets mixed in.
        h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h$;
    }

    @Override
    public final String toString() {
        return "BackendResponse{"
                + "status=" + status + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

}
