/*
 * Looks up the package of the owner's class id through the holder's component finder, returning
 * whatever it finds.
 */
package com.bank

class PackageLookup(
    private val holder: ResolverContext,
    private val owner: ClassRequestResolver
) : Function0<Any?> {
    override fun invoke(): Any? {
        val packageFqName = this.owner.classId.packageFqName
        val components = this.holder.components
        return components.finder.findPackage(packageFqName)
    }
}
