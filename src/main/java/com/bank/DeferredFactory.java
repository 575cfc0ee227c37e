/*
 * Defers one of two calls until invoke runs, choosing which by a case index and casting the two
 * stored arguments to the types that call expects.
 */
package com.bank;

import android.content.Context;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

import ua.telviro.data.rest.entities.api2.order.RroListItem;
import ua.telviro.ui.orders.details.compose.RroOrderViewsKt;

public final class DeferredFactory implements Function0 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredFactory(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Index 0 needs a SQLiteDriver and a String. Any other index needs a Context and an
        // RroListItem, or the casts throw ClassCastException. The result is returned as is.
        switch (this.caseIndex) {
            case 0:
                return ConnectionPoolImpl.d((SQLiteDriver) this.firstArg, (String) this.secondArg);
            default:
                return RroOrderViewsKt.openReceiptWebView((Context) this.firstArg, (RroListItem) this.secondArg);
        }
    }
}
