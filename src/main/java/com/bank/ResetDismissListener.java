/*
 * Posts a NeedRefreshBasketEvent to the EventBus when the dialog it listens to is dismissed.
 */
package com.bank;

import android.content.DialogInterface;

import ua.telviro.data.basket.BasketController;
import ua.telviro.facilities.EventBus;

public final class ResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public ResetDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
	public final void onDismiss(DialogInterface dialog) {

        // Case 0 and the default branch post the same event, so every kind value gives the same
        // result.
        switch (kind) {

            case 0:
                EventBus.post(new BasketController.NeedRefreshBasketEvent());
                break;
            default:
                EventBus.post(new BasketController.NeedRefreshBasketEvent());

        }
    }
	
}
