/*
 * Maps an expandable item to whatever the shared helper returns for its type.
 */
package com.bank

object ContentTypeMapper : (ExpandableItem) -> Any? {
    override fun invoke(item: ExpandableItem): Any? {
        val innermost: KotlinTypeBase = item.type
        return ContentTypeHelper.instance.let {
            it.map(innermost)
        }
    }
}
