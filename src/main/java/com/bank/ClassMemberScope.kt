/*
 * Declares lookups of functions, classifiers and variables by Name, plus the name sets each kind
 * offers. EmptyClassMemberScope answers every lookup with an empty set, an empty collection or
 * null.
 */
package com.bank

interface ClassMemberScope {

    fun functionNames(): Set<Name>

    fun functionsByName(name: Name): Collection<DetailsViewState>

    fun classifierByName(name: Name): TypedItem?

    fun variableNames(): Set<Name>

    /**
     * Unlike the other name sets, this set may contain null entries.
     */
    fun classifierNames(): Set<Name?>

    fun variablesByName(name: Name): TypedSetting?

    object EmptyClassMemberScope : ClassMemberScope {
        override fun functionNames() = DefaultOptions.EMPTY

        override fun functionsByName(name: Name): Collection<DetailsViewState> = EmptyListHolder

        override fun classifierByName(name: Name): TypedItem? = null

        override fun variableNames() = DefaultOptions.EMPTY

        override fun classifierNames() = DefaultOptions.EMPTY

        override fun variablesByName(name: Name): TypedSetting? = null
    }
}
