/*
 * One Function0 class covers several lazy computations, chosen by caseIndex, and each case casts
 * source to the type it needs.
 */
package com.bank;

import kotlin.jvm.functions.Function0;

public final class SwitchInvoker
        implements Function0 {
    public final int caseIndex;
    public final Object source;

    public SwitchInvoker(Object object, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = object;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                ClassDescriptor descriptor = (ClassDescriptor) this.source;
                String name = null;
                // Anonymous and local classes yield null instead of a qualified name.
                if (!descriptor.jClass.isAnonymousClass()) {
                    ClassIdentifier classId = descriptor.getClassId();
                    if (!classId.isLocal) {
                        name = classId.asFqName().unsafeName.value;
                    }
                }
                return name;
            }
            case 1: {
                return ((LazyValueHolder) this.source).compute();
            }
            case 2: {
                PackageScopeHolder holder = (PackageScopeHolder) this.source;
                ModuleDescriptor moduleDescriptor = holder.module;
                // Validity is checked before the lazily created fragment provider is read.
                moduleDescriptor.assertValid();
                return ModuleFactory.packageFragments((FragmentProvider) moduleDescriptor.providerLazy.getValue(), holder.fqName);
            }
            // Every index other than 0 to 2 looks up the source's key in the built-in registry.
            default: {
                return BuiltInsFqNames.registry.get(((ResourceKey) this.source).key);
            }
        }
    }
}
