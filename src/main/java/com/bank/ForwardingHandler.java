/*
 * Adapter that implements four callback interfaces over one stored target. Each entry point casts
 * the target to the type it expects and forwards to a static handler or stored callback. Only the
 * entry point matching the target's actual type can run without a ClassCastException.
 */
package com.bank;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import rx.functions.Func1;
import rx.functions.Func2;

import ua.telviro.data.reviews.ReviewController;
import ua.telviro.ui.address.delivery.carrier.CarrierEditView$streetClicked$1;
import ua.telviro.ui.profile.BankCardsAdapter;

public final class ForwardingHandler implements PopupMenu.OnMenuItemClickListener, Func1, Func2, Callbacks.Callback2 {
    public final Object target;

    public ForwardingHandler(Object obj) {
        this.target = obj;
    }

    @Override // Callbacks.Callback2
    public final Object execute() {
        ((ActionHost) this.target).actionCallback.perform();
        return null;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return CarrierEditView$streetClicked$1.handleStreetResult((StreetCallback) this.target, obj);
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return BankCardsAdapter.BankCardViewHolder.onLongClickMenuItem((BankCardsAdapter.BankCardViewHolder) this.target, menuItem);
    }

    @Override // rx.functions.Func2
    public final Object call(Object obj, Object obj2) {
        return ReviewController.invokeCombiner((ReviewCombiner) this.target, obj, obj2);
    }
}
