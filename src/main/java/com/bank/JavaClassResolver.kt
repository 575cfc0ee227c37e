/*
 * Resolves a Java class to its descriptor. For a nested class, it first resolves the outer class
 * recursively and then looks the class up by name in the outer class's member scope. For a
 * top-level class, it uses the first package fragment of the parent package.
 */
package com.bank

import org.jetbrains.annotations.NotNull

class JavaClassResolver(
    @NotNull val packageFragmentProvider: LazyPackageFragmentProvider,
    @NotNull javaResolverCache: ResolverCaches.JavaCache,
) {
    fun resolveJavaClass(@NotNull javaClass: ClassDescriptor3): ClassDescriptor? {
        val fqName = javaClass.fqName()
        if (fqName != null) {
            ClassOriginKind.values()
        }
        val outerClass = javaClass.outerClass()
        // Each nesting level adds one recursive call, and if any outer class fails to resolve, the
        // result is null.
        if (outerClass != null) {
            val resolveJavaClass = resolveJavaClass(outerClass)
            return (resolveJavaClass?.memberScope())?.findClassifier(
                javaClass.getName(),
                NoLookupLocation.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        }
        // A top-level class without a qualified name cannot be located, so it resolves to null.
        if (fqName == null) {
            return null
        }
        val fragments = this.packageFragmentProvider.packageFragments(fqName.parent())
        val packageFragment = DescriptorResolver2.firstOrNull(fragments)
        return packageFragment?.context?.classFinder?.findClass(javaClass.getName(), javaClass)
    }
}
