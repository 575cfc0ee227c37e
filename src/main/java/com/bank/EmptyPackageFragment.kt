/*
 * Returns fixed, empty results for one FqName: annotations, subscribe and getFlow all give
 * EmptyListHolder, findClassifier finds nothing, and getState hands back the name.
 */
package com.bank

import kotlin.jvm.functions.Function1

public class EmptyPackageFragment(public val fqName: FqName) : AbstractCallback(), StateSource<FqName> {

    override fun getAnnotations(): Collection<Nothing> = EmptyListHolder
    override fun subscribe(nameFilter: Function1<FqName, Boolean>): EmptyListHolder = EmptyListHolder

    override fun findClassifier(fqName: FqName): ClassifierDescriptor? = null

    /**
     * Equality and hashCode rest on the name alone, so two instances with one name are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean = other is EmptyPackageFragment && this.fqName == other.fqName

    override fun hashCode(): Int = fqName.hashCode()

    override fun toString(): String = EmptyPackageFragment::class.java.getName() + ": " + this.fqName

    override fun getFlow(): EmptyListHolder = EmptyListHolder

    override fun getState(): FqName = this.fqName
}
