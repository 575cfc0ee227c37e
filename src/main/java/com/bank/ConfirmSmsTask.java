/*
 * Packages one of two deferred calls as a Runnable: taskType 0 calls
 * AuthController.runConfirmSmsUser and any other value calls EncoderImpl.j, each with the stored
 * arguments cast back to their types.
 */
package com.bank;

import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import ua.telviro.data.auth.AuthController;

public final class ConfirmSmsTask implements Runnable{
    public final int taskType;
    public final Object target;
    public final int code;
    public final String message;
    public final Object extra;

    /**
     * Stores str as message and i as code, in the order run passes them to runConfirmSmsUser.
     */
    public ConfirmSmsTask(AuthController authController, String str, int i, AuthController.SignListener signListener) {
        this.taskType = 0;
        this.target = authController;
        this.message = str;
        this.code = i;
        this.extra = signListener;
    }

    /**
     * Sets taskType to 1 and keeps the Throwable in extra.
     */
    public ConfirmSmsTask(EncoderCallback encoderCallback, int i, String str, Throwable th) {
        this.taskType = 1;
        this.target = encoderCallback;
        this.code = i;
        this.message = str;
        this.extra = th;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                AuthController.runConfirmSmsUser((AuthController) this.target, this.message, this.code, (AuthController.SignListener) this.extra);
                return;
            default:
                EncoderImpl.j((EncoderCallback) this.target, this.code, this.message, (Throwable) this.extra);
                return;
        }
    }
}
