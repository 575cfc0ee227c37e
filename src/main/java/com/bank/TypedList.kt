/*
 * An ArrayList of ListElement also typed as ElementList; each override forwards unchanged to
 * ArrayList, fixing the parameter type to ListElement.
 */
package com.bank

class TypedList(capacity: Int): ArrayList<ListElement>(capacity), ElementList {
    override fun contains(element: ListElement): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ListElement): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ListElement): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ListElement): Boolean {
        return super.remove(element)
    }
}
