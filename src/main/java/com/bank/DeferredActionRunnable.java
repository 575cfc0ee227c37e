/*
 * Defers applying a stored boolean to one target chosen by kind: camera control activation, a
 * loading indicator on an adapter, or a view's visibility.
 */
package com.bank;

import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;

import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * Fixes kind at 0, so run() passes the flag to setActive.
     */
    public DeferredActionRunnable(Camera2CameraControl camera2CameraControlImpl, boolean cancelAfterSeconds) {
        this.kind = 0;
        this.target = camera2CameraControlImpl;
        this.flag = cancelAfterSeconds;
    }

    public DeferredActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Camera2CameraControl) this.target).setActive(this.flag);
                return;
            case 1:
                ((ConcatLoadingAdapter) this.target).showLoading(this.flag);
                return;
            // Every kind other than 0 and 1 lands here and casts the target to View, which throws
            // ClassCastException for any other target type.
            default:
                UiUtils.setVisible(this.flag, (View) this.target);
                return;
        }
    }
}
