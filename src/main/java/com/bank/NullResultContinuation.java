package com.bank;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stateless continuation. The private constructor makes `instance` the only object, so share it
 * rather than creating more.
 */
public final class NullResultContinuation implements SuccessContinuation {
    public static final NullResultContinuation instance = new NullResultContinuation();

    private NullResultContinuation() {
    }

    @Override
    public final Task b(Object obj) {
        // The incoming value is only type-checked; the continuation always yields a null result.
        com.google.firebase.remoteconfig.internal.b.a response = (com.google.firebase.remoteconfig.internal.b.a) obj;
        return Tasks.f(null);
    }
}
