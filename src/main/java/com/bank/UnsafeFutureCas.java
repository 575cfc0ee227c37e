/*
 * Performs compare-and-swap on an AbstractFuture field at a raw offset. It returns true on success
 * and false once the field no longer holds expected.
 */
package com.bank;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public final class UnsafeFutureCas {
    public static boolean casValue(Unsafe unsafe, AbstractFuture<?> future, long offset, Object expected, Object update) {
        while (!unsafe.compareAndSwapObject(future, offset, expected, update)) {
            // A failed swap while the field still equals expected is retried.
            if (unsafe.getObject(future, offset) == expected) continue;
            return false;
        }
        return true;
    }
}
