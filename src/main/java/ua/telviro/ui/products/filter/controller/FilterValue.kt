/*
 * Read-only view of one filter option as shown in the list, whose only mutable part is the
 * selection flag.
 */
package ua.telviro.ui.products.filter.controller

interface FilterValue {
    val name: String?
    val additional: String?
    val value: String?
    val isTitle: Boolean
    val isBig: Boolean
    val isVisible: Boolean
    val count: Long
    val hasParent: Boolean
    val widget: String?
    val level: Int
    val top: Int?
    var isSelected: Boolean
    fun cloneFilterValue(): FilterValue
}
