/*
 * Answers package queries from a fixed list of ComponentProviders by comparing each provider's
 * router with the requested FqName. Selection, lookup and sub-package queries each scan the whole
 * list, so results keep list order and repeat any duplicate providers.
 */
package com.bank

internal class ListPackageFragmentProvider(
    @JvmField val packageFragments: ArrayList<ComponentProvider>,
) : ItemCallback {

    /**
     * The parameter shadows the field, so matches are read from this.packageFragments and appended
     * to the caller's list.
     */
    override fun onItemsSelected(fqName: FqName, packageFragments: ArrayList<ComponentProvider>) {
        this.packageFragments.forEach {
            if (it.router == fqName) packageFragments.add(it)
        }
    }

    override fun isSelected(fqName: FqName): Boolean {
        // True only when no provider matches; an empty list gives true.
        return packageFragments.none { it.router == fqName }
    }

    override fun fragmentsFor(fqName: FqName): List<ComponentProvider> {
        return packageFragments.filter { it.router == fqName }
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: Function1<Name, Boolean?>
    ): Collection<FqName> {
        // Each provider goes through ItemValueMapper, then PackageFragmentFactory filters the
        // results, and toSet removes duplicates.
        return packageFragments.asSequence()
            .map(ItemValueMapper.instance)
            .filter(PackageFragmentFactory(fqName, 2))
            .toSet()
    }

}
