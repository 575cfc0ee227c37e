package com.bank;

import android.view.KeyEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyListener implements View.OnKeyListener {
    public final Function0<Unit> callback;

    public KeyListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override  // android.view.View$OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The callback fires once per back press, on release, and other keys pass through
        // unconsumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        callback.invoke();
        return true;
    }
}
