/*
 * Adds selection checks and selection reporting, keyed by qualified name, to ItemProvider.
 */
package com.bank

import java.util.ArrayList

interface ItemCallback : ItemProvider {
    fun isSelected(fqName: QualifiedName): Boolean
    fun onItemsSelected(fqName: QualifiedName, items: ArrayList<Any?>)
}
