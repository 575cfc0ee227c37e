/*
 * Function0 whose invoke picks one of four results by kind and casts source to the type that case
 * needs; a source of the wrong type throws ClassCastException.
 */
package com.bank;

import kotlin.jvm.functions.Function0;

public final class LazyTaskSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public LazyTaskSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 wraps a StateSource in a Snapshot, 1 copies a ListPresenter's current items into
        // a list, and 2 calls T0 on the lookup's module before building through ModuleFactory; any
        // other value resolves a ResourceKey id through the registry.
        switch (this.kind) {
            case 0:
                return new StateSource.Snapshot((StateSource) this.source);
            case 1:
                return kotlin.collections.CollectionsKt.toList((Iterable) ((ListPresenter) this.source).items.current());
            case 2:
                ModuleLookup lookup = (ModuleLookup) this.source;
                aS0 module = lookup.module;
                module.T0();
                return ModuleFactory.create((FragmentProvider) module.o.getValue(), lookup.query);
            default:
                return BuiltInsFqNames.registry.lookup(((ResourceKey) this.source).id);
        }
    }
}
