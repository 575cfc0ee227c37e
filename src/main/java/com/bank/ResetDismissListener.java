package com.bank;

import android.content.DialogInterface;

import ua.telviro.ui.basket.NewBasketView;
import ua.telviro.ui.basket.update.BasketViewUpdated;

/**
 * kind 0 refreshes through BasketViewUpdated. Any other value uses NewBasketView.
 */
public final class ResetDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public ResetDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
	public final void onDismiss(DialogInterface dialog) {

        switch (kind) {

            case 0:
                BasketViewUpdated.postRefreshOnDismiss(dialog);
                break;
            default:
                NewBasketView.postRefreshOnDismiss(dialog);

        }
    }
	
}
