/*
 * Passes its storage manager, finder and module descriptor straight to
 * AbstractPackageFragmentProvider.
 */
package com.bank

internal class DeserializedPackageFragmentProvider(
    storageManager: StorageManager,
    finder: Filter,
    moduleDescriptor: PackageFinder
) : AbstractPackageFragmentProvider(storageManager, finder, moduleDescriptor) {
    companion object
}
