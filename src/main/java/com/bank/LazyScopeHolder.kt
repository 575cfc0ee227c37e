/*
 * Holds one member scope that is created lazily by the factory, using the refiner given at
 * construction. getMemberScope returns that same instance whatever refiner is passed in.
 */
package com.bank

class LazyScopeHolder<T : MemberScope>(
    private val moduleDescriptor: ModuleDescriptor2,
    storageManager: BuilderFactory,
    private val scopeFactory: (KotlinTypeRefiner) -> T,
    private val kotlinTypeRefiner: KotlinTypeRefiner
) {
    private val scopeForOwnerModule: T by storageManager.createConstructorBuilder {
        scopeFactory(kotlinTypeRefiner)
    }

    fun getMemberScope(kotlinTypeRefiner: KotlinTypeRefiner): T {
        val ownerModuleDescriptor = ItemWrapper.getModule(moduleDescriptor)
        // The refiner is consulted, but the owner module's scope is always returned
        kotlinTypeRefiner.isRefinementNeededForModule(ownerModuleDescriptor)
        return scopeForOwnerModule
    }

    companion object
}
