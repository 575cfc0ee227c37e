/*
 * Stateless continuation that casts the object returned by task.m() to TokenTask and returns its
 * token. The private constructor makes INSTANCE the only instance.
 */
package com.bank;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskTokenContinuation implements Continuation {
    public static final TaskTokenContinuation INSTANCE = new TaskTokenContinuation();

    private TaskTokenContinuation() {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ((TokenTask) task.m()).getToken();
    }
}
