/*
 * Function object that reads the item at a fixed index from the source's current list on every
 * call.
 */
package com.bank

class ListItemProvider(
    private val holder: ListItemSource,
    private val index: Int
) : () -> ListItem {
    private val items: List<ListItem> get() = holder.items()

    override fun invoke(): ListItem {
        return items[index]
    }
}
