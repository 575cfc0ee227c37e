package com.bank;

import android.view.View;

import ua.telviro.ui.chat.ChatsTitleToolbar;

/**
 * Click listener whose kind picks the handler; target must have the type of that kind.
 */
public final class BackClickListener6 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener6(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ChatsTitleToolbar.onMoreMenuClick((ChatsTitleToolbar) target, view);
                break;
        }
    }
}
