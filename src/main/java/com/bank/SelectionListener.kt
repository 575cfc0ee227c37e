/*
 * Callbacks for reporting start and end dates, a reset, an applied filter option and a chosen
 * card.
 */
package com.bank

import java.time.ZonedDateTime

/**
 * Коллбэки выбора
 * / Selection callbacks
 */
interface SelectionListener {
    fun setStartDate(zonedDateTime: ZonedDateTime)
    fun setEndDate(zonedDateTime: ZonedDateTime)
    fun reset()
    fun onFilterApplied(selectedItemId: String, optionNew: FilterOption)
    fun onCardSelected(card: CardItem)
}
