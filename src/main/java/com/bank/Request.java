/*
 * A contract for a request that can be begun, paused and cleared, queried for its state, and
 * compared with another request.
 */
package com.bank;

public interface Request {

    void begin();

    void clear();

    void pause();

    boolean isResourceSet();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();

    boolean isEquivalentTo(Request other);
}
