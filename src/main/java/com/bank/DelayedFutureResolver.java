/*
 * Adapts a ListenableFuture, a ScheduledExecutorService and a timeout in milliseconds into a
 * CallbackToFutureAdapter resolver, all fixed at construction.
 */
package com.bank;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class DelayedFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService scheduledExecutorService;
    public final long timeoutMillis;

    public DelayedFutureResolver(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, ListenableFuture future) {
        this.future = future;
        this.scheduledExecutorService = scheduledExecutorService;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Runs when CallbackToFutureAdapter attaches the completer; all four values go to
        // Futures.d, and its return value becomes the resolver's result.
        return Futures.d(this.future, this.scheduledExecutorService, this.timeoutMillis, completer);
    }
}
