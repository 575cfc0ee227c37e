/*
 * Declares a generic contract for producing lists of items of type A from several kinds of input,
 * most taking an ItemScope as context.
 */
package com.bank

interface ItemSource<A> {
    fun buildItems(scope: ItemScope, element: ItemRecord.Element, kind: ItemKind): List<A>
    fun createItemsAt(scope: ItemScope, element: ItemRecord.Element, kind: ItemKind, index: Int, argument: ItemArgument): List<A>
    fun loadItemsFor(scope: ItemScope, entry: ItemEntry): List<A>
    fun loadItems(scope: ItemScope, property: ItemProperty): List<A>
    /**
     * The collect methods return a mutable ArrayList, while the others return a read-only List.
     */
    fun collectItems(type: ItemType, names: NameTable): ArrayList<A>
    fun collectAll(owner: ItemScope.Owner): ArrayList<A>
    fun createItems(scope: ItemScope, element: ItemRecord.Element, kind: ItemKind): List<A>
    fun fetchItems(scope: ItemScope, property: ItemProperty): List<A>
    fun collectVariableItems(variable: ItemTypeVariable, names: NameTable): ArrayList<A>
}
