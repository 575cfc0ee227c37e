/*
 * Routes one View click to a static handler chosen by kind, passing along the stored target and
 * the clicked view. Each listener is bound to one target and one kind when it is constructed.
 * onClick casts the target to the type that the kind expects.
 */
package com.bank;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ua.telviro.ui.auth.NewMainView;
import ua.telviro.ui.basket.update.BasketItemUpdated;
import ua.telviro.ui.basket.update.EmptyBasketViewUpdated;
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment;
import ua.telviro.ui.chat.group.view.ShareChatDialogView;
import ua.telviro.ui.checkout.NewCheckoutView;
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.products.filter.view.size.SizeDialogView;
import ua.telviro.ui.push.PushNotificationView;
import ua.telviro.ui.srories.dialogs.EditSlideDialogFragment;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.utils.extentions.ShowHideViewUtilsKt;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Handed to the chosen handler. Its runtime type must match the kind, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 to 10 each have their own case. Any other value, including negatives, falls to the
     * size dialog close handler.
     */
    public final int kind;

    public ClickDispatcher4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BasketItemUpdated.onSupplierInfoClick((BasketItemUpdated) this.target, view);
                return;
            case 1:
                BnplAbstractFragment.onActionClick((BnplAbstractFragment) this.target, view);
                return;
            case 2:
                EditSlideDialogFragment.onCancelClick((EditSlideDialogFragment) this.target, view);
                return;
            case 3:
                EmptyBasketViewUpdated.onGotoButtonClicked((EmptyBasketViewUpdated) this.target, view);
                return;
            case 4:
                ErrorView.handleRetryClick((ErrorView) this.target, view);
                return;
            case 5:
                FilterPaneView.handleToolbarClick((FilterPaneView) this.target, view);
                return;
            case 6:
                NewCheckoutView.invokeAddressEditClick((NewCheckoutView) this.target, view);
                return;
            case 7:
                NewMainView.handleEnterClick((NewMainView) this.target, view);
                return;
            case 8:
                PushNotificationView.handleCallHelpClick((PushNotificationView) this.target, view);
                return;
            case 9:
                // Unlike the other cases, this one casts to the ICloseShareChatDialog interface
                // rather than to a view class, so any implementer can be the target.
                ShareChatDialogView.onCloseDialogClick((ShareChatDialogView.ICloseShareChatDialog) this.target, view);
                return;
            case 10:
                // Here the target is a Function0 passed to the show/hide helper, not a view.
                ShowHideViewUtilsKt.onButtonClick((Function0) this.target, view);
                return;
            // Covers kind 11 and every value without its own case.
            default:
                SizeDialogView.dispatchCloseClick((SizeDialogView) this.target, view);
                return;
        }
    }
}
