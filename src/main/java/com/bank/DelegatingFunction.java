/*
 * Adapts two unrelated callbacks to one Kotlin Function1, picked by type. A type of 0 passes
 * target and a HashMap argument to WorkSpecDao_Impl.a. Any other value passes target and a Boolean
 * loading flag to WarehouseSearchCityFragment.onLoadingChanged.
 */
package com.bank;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import ua.telviro.ui.address.city.WarehouseSearchCityFragment;

public final class DelegatingFunction implements Function1 {
    public final int type;
    public final Object target;

    public DelegatingFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 0:
                return WorkSpecDao_Impl.a((WorkSpecDao_Impl) this.target, (HashMap) arg);
            default:
                Boolean isLoading = (Boolean) arg;
                return WarehouseSearchCityFragment.onLoadingChanged((WarehouseSearchCityFragment) this.target, isLoading);
        }
    }
}
