/*
 * Declares items that extend u51 and ZV1 and report expansion, index, owner, state holder,
 * selectability and visibility.
 */
package com.bank

interface ExpandableItem : u51, ZV1 {
    fun copyWithParams(): ExpandableItem

    fun withParams(context: Pj0, parent: hU0, index: Int): ExpandableItem

    fun isExpanded(): Boolean

    fun getIndex(): Int

    fun getOwner(): Tt

    fun getStateHolder(): xD0?

    fun isSelectable(): Boolean

    fun isVisibleItem(): Boolean
}
