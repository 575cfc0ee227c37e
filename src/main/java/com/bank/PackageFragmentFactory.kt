package com.bank

import java.io.InputStream

/**
 * Shared function object; [kind] selects the behaviour and [target] is the captured value:
 * 0 loads a built-ins package fragment, 1 creates a class member scope,
 * anything else tests whether a name is a direct child of the captured name.
 */
class PackageFragmentFactory(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fqName = value as FqName
                val provider = target as JvmBuiltInsPackageFragmentProvider
                val finder = provider.finder
                // Names outside the built-ins package never load a resource, so they yield null.
                val inputStream: InputStream? = if (!fqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
                    null
                } else {
                    finder.builtInsResourceLoader.loadResource(BuiltInSerializerProtocol.getBuiltInsFilePath(fqName))
                }
                val fragment = if (inputStream != null) {
                    BuiltInsPackageFragmentImpl.create(fqName, provider.storageManager, provider.moduleDescriptor, inputStream)
                } else {
                    null
                }
                // Initialization runs only when a fragment was created; a missing resource returns
                // null.
                fragment?.initialize(provider.components)
                return fragment
            }
            1 -> {
                // The refiner is only type-checked; the scope is built from the descriptor's own
                // fields.
                value as KotlinTypeRefiner
                val descriptor = target as LazyJavaClassDescriptor
                return LazyJavaClassMemberScope(
                    descriptor.c,
                    descriptor,
                    descriptor.jClass,
                    descriptor.additionalSupertypeClassDescriptor != null,
                    descriptor.unsubstitutedMemberScope
                )
            }
            else -> {
                val fqName = value as FqName
                // Only a direct child matches: with target a, a.b is true and a.b.c is false; the
                // root has no parent and gives false.
                return !fqName.isRoot && fqName.parent() == target as FqName
            }
        }
    }
}
