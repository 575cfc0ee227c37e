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
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. The callback fires once per press,
        // on release, and other keys pass through unconsumed.
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }

        callback.invoke();
        return true;
    }
}
