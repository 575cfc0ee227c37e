package com.bank;

import android.view.View;

import ua.telviro.databinding.ReturnProductItemViewBinding;
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem;

/**
 * One click listener shared by many screens. type picks the handler, and recoveryLayout is the
 * object that handler receives.
 */
public final class CloseChatPreviewListener implements View.OnClickListener {
    public final int type;
    public final Object recoveryLayout;

    /**
     * type and recoveryLayout must agree. Each case casts recoveryLayout to one class, so a mismatched pair
     * throws ClassCastException on the first click, not here.
     */
    public CloseChatPreviewListener(Object recoveryLayout, int type) {
        this.type = type;
        this.recoveryLayout = recoveryLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 9:
                // This case casts to the item's binding, not to ReturnProductViewItem itself.
                ReturnProductViewItem.handleItemClick((ReturnProductItemViewBinding) this.recoveryLayout, view);
                return;
        }
    }
}
