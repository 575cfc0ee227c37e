package com.bank

object PackageVisibility : DescriptorVisibility2("package", false) {
    override val internalDisplayName: String
        get() = "public/*package*/"

    /**
     * Same visibility compares equal; package is wider than private or private-to-this, and
     * narrower than everything else.
     */
    override fun compareVisibility(visibility: DescriptorVisibility2): Int? = when {
        this === visibility -> 0
        StandardVisibilities.PRIVATE === visibility || StandardVisibilities.PRIVATE_TO_THIS === visibility -> 1
        else -> -1
    }

    /**
     * Normalizes to public, matching the public display name.
     */
    override fun normalize() = StandardVisibilities.PUBLIC
}
