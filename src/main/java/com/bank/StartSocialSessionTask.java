/*
 * Deferred call that runs one of two operations, chosen by type, with the stored target and three
 * arguments.
 */
package com.bank;

import ua.telviro.data.auth.AuthController;

public final class StartSocialSessionTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    /**
     * The type comes last here but selects the branch in run.
     */
    public StartSocialSessionTask(Object target, Object firstArgument, Object secondArgument, Object thirdArgument, int type) {
        this.type = type;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 starts a social session on the AuthController target with a String, a sign-in
        // method and a listener. Other types take id and data from the Entry target and dispatch
        // them, with the payload and callback, through the TaskDispatcher held in firstArgument.
        switch (this.type) {
            case 0:
                AuthController.runSessionBySocial((AuthController) this.target, (String) this.firstArgument, (AuthController.SignInMethod) this.secondArgument, (AuthController.SignListener) this.thirdArgument);
                return;
            default:
                TaskDispatcher.Entry entry = (TaskDispatcher.Entry) this.target;
                ((TaskDispatcher) this.firstArgument).dispatch(entry.id, entry.data, (TaskPayload) this.secondArgument, (TaskCallback) this.thirdArgument);
                return;
        }
    }
}
