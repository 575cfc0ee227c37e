/*
 * Declares a factory for package view descriptors. The default object passes the module, name and
 * storage manager straight to the PackageViewDescriptor constructor. FACTORY_KEY is a
 * CapabilityKey typed to this factory.
 */
package com.bank

interface PackageFragmentFactory2 {
    fun createPackageViewDescriptor(
        module: ModuleDescriptor,
        fqName: FqName,
        storageManager: StorageManager
    ): PackageViewDescriptor

    object DefaultPackageFragmentFactory : PackageFragmentFactory2 {
        override fun createPackageViewDescriptor(
            module: ModuleDescriptor,
            fqName: FqName,
            storageManager: StorageManager
        ): PackageViewDescriptor = PackageViewDescriptor(module, fqName, storageManager)
    }

    companion object {
        val FACTORY_KEY: CapabilityKey<PackageFragmentFactory2> = CapabilityKey("PackageViewDescriptorFactory")
    }
}
