package com.bank;

/**
 * Declares no methods, so any implementation, noOp included, adds no behaviour.
 */
public interface NoOpHook {

    // Shared instance with no behaviour of its own.
    NoOpHook noOp =
            new NoOpHook() {
            };
}
