/*
 * Generic holder whose one mutable field is a Slot, not T.
 */
package com.bank;

public class Holder<T> {
    public Slot payload;
}
