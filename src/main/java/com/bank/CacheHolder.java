/*
 * Holds a mutable cache map, guarded by this object's lock, together with the listener given at
 * construction; the context argument is not stored.
 */
package com.bank;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public final class CacheHolder {
    @GuardedBy("this")
    public final HashMap cache = new HashMap<>();
    public final CacheListener listener;

    @VisibleForTesting(otherwise = 3)
    public CacheHolder(Context context, CacheListener listener) {
        this.listener = listener;
    }
}
