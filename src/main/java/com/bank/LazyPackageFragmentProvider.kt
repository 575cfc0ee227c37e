/*
 * Supplies a LazyPackageFragment for each FqName, creating it through PackageFragmentFactory and
 * storing it in a cache created by the components' storageManager. onItemsSelected, getSupertypes
 * and getContributedDescriptors all go through getOrCreatePackageFragment, so every request for a
 * name is looked up in that one cache.
 */
package com.bank

class LazyPackageFragmentProvider(components: JavaResolverComponents) :
    ItemCallback{

    @JvmField
    val resolverContext: LazyResolverContext = LazyResolverContext(components, JavaTypeParameterResolver.Default.instance, SerializedLazy(null))

    @JvmField
    val packageFragmentCache: KeyValueCache<FqName, LazyPackageFragment> = components.storageManager.createCache()


    override fun onItemsSelected(fqName: FqName, packageFragments: ArrayList<LazyPackageFragment>) {
        // Adds the fragment to the caller's list only if it is not null.
        CollectionUtils.addIfNotNull(packageFragments, getOrCreatePackageFragment(fqName))
    }
    override fun isSelected(fqName: FqName): Boolean{
        JavaPackageImpl(fqName)
        return false
    }

    @ObsoleteApi
    override fun getSupertypes(fqName: FqName): List<LazyPackageFragment>{
       return listOfNotNull(getOrCreatePackageFragment(fqName))
    }

    /**
     * Pairs the name with a new factory as a KeyWithComputation and passes it to the cache. The
     * cast to CacheImpl throws ClassCastException if storageManager returned another KeyValueCache
     * type.
     */
    fun getOrCreatePackageFragment(re: FqName): LazyPackageFragment{
        val javaPackage = JavaPackageImpl(re)
        val factory = PackageFragmentFactory(this, javaPackage)
        val cache = packageFragmentCache as StorageManagerImpl.CacheImpl<FqName, LazyPackageFragment>
        return cache.invoke(StorageManagerImpl.KeyWithComputation(re, factory)) as LazyPackageFragment
    }
    override fun getContributedDescriptors(fqName: FqName, nameFilter: Function1<*, Boolean>): Collection<*>{
        // Returns EmptyList when subPackages yields null.
        return getOrCreatePackageFragment(fqName).subPackages.invoke() ?: EmptyList
    }

    override fun toString():String{
        return "LazyJavaPackageFragmentProvider of module " + resolverContext.components.module
    }

}
