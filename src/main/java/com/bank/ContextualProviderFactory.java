/*
 * Builds a new ContextualProvider on each get, reading the context from contextHolder and the name
 * and integer limit from their providers at call time rather than once.
 */
package com.bank;

import android.content.Context;

public final class ContextualProviderFactory implements InstanceProvider {
    public final ValueWrapper2 contextHolder;
    public final NameProvider nameProvider;
    public final LimitProvider limitProvider;

    public ContextualProviderFactory(ValueWrapper2 contextHolder, NameProvider nameProvider, LimitProvider limitProvider) {
        this.contextHolder = contextHolder;
        this.nameProvider = nameProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public final Object get() {
        // The casts require a Context, a String and an Integer; a null limit throws
        // NullPointerException on unboxing.
        return new ContextualProvider((Context) this.contextHolder.value, (String) this.nameProvider.get(), ((Integer) this.limitProvider.get()).intValue());
    }
}
