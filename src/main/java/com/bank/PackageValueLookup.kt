/*
 * Returns the value keyed by a name or its direct parent, choosing the shortest stripped key, or
 * null if none match.
 */
package com.bank

class PackageValueLookup(private val source: PackageValueHolder) : (FqName) -> Any? {

	override fun invoke(fqName: FqName): Any? {
		return source.values
			.filterKeys { fqName == it || !fqName.isRoot && fqName.parent() == it }
			.minByOrNull { (key) -> stripPackagePrefix(key, fqName).asString().length }
			?.value
	}
}
