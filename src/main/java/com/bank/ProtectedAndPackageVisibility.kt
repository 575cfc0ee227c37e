/*
 * Visibility object for protected-and-package access that normalizes to Protected.
 */
package com.bank

object ProtectedAndPackageVisibility : DescriptorVisibility2("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun normalize(): DescriptorVisibility2 = DescriptorVisibilities2.Protected
    /**
     * Returns 0 for itself, null (not comparable) against Internal, 1 against Private or
     * PrivateToThis, and -1 for any other visibility.
     */
    override fun compareVisibility(visibility: DescriptorVisibility2): Int? {
        return when {
            this == visibility -> 0
            visibility === DescriptorVisibilities2.Internal -> null
            visibility === DescriptorVisibilities2.Private ||
                    visibility === DescriptorVisibilities2.PrivateToThis -> 1
            else -> -1
        }
    }
}
