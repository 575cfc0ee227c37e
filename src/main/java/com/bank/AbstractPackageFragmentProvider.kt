/*
 * Supplies package fragments by qualified name through a memoized function that the storage
 * manager builds with a factory bound to this provider. onItemsSelected and getSupertypes pass on
 * at most one fragment from it, while isSelected first peeks at the raw cache.
 */
package com.bank

import java.io.InputStream

internal abstract class AbstractPackageFragmentProvider(
    protected open val storageManager: StorageManager,
    protected open val finder: PackageFinder,
    protected open val moduleDescriptor: ModuleDescriptor,
) : ItemCallback {

    /**
     * Lateinit, so it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var moduleDependencies: DeserializationContext

    protected val packageFragmentsCache: CachedFunction<FqName, ComponentProvider> =
        storageManager.createCachedFunction(PackageFragmentFactory(this))

    override fun onItemsSelected(fqName: FqName, packageFragments: ArrayList<ComponentProvider>) {
        packageFragments.addIfNotNull(packageFragmentsCache(fqName))
    }

    override fun isSelected(fqName: FqName): Boolean {
        // Reads the backing map directly, so the check neither starts nor stores a computation; a
        // COMPUTING marker is treated like a missing entry.
        val cached = (packageFragmentsCache as StorageManager.CachedFunctionImpl<*, *>).cache[fqName]
        val fragment: ComponentProvider? = if (cached != null && cached !== StorageManager.ValueState.COMPUTING) {
            packageFragmentsCache(fqName)
        } else {
            // Not computed yet: load the package directly, bypassing the cache
            val provider = this as DeserializedPackageFragmentProvider
            // Only names under the built-ins package get a resource lookup; for example, an
            // uncached name outside it gives a null stream, a null fragment and a true result.
            val stream: InputStream? = if (!fqName.startsWith(BuiltInPackages.BUILT_INS_PACKAGE)) {
                null
            } else {
                provider.finder.resourceLoader.loadResource(BuiltInsFileProtocol.getFilePath(fqName))
            }
            if (stream != null) {
                BuiltInsPackageFragment.create(fqName, provider.storageManager, provider.moduleDescriptor, stream)
            } else {
                null
            }
        }
        return fragment == null
    }

    @ApiMarker
    public override fun getSupertypes(fqName: FqName): List<ComponentProvider> =
        listOfNotNull(packageFragmentsCache(fqName))

    /**
     * Ignores both the name and the filter and returns DefaultOptions.EMPTY.
     */
    public override fun getContributedDescriptors(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        DefaultOptions.EMPTY
}
