package com.bank

/**
 * One filter chip of the transaction history (FilterTagAdapter). The label, image and selection
 * change as the user picks a category or a date range.
 */
class FilterTagItem(
    val type: FilterType,
    var name: String?,
    var image: String? = null,
    var isSelected: Boolean = false,
    /** Set on the selected date chip while the transaction list loads. */
    var isProgressVisible: Boolean = false
)
