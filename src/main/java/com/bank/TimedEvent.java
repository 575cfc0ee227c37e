/*
 * Contract for objects that report a time as a long count of milliseconds.
 */
package com.bank;

public interface TimedEvent {
    long getTimeMillis();
}
