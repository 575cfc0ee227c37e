/*
 * Contract for a store of RecomEventsDb items, read by optional type.
 */
package com.bank

interface RecomEventsStore {

    val id: Long

    fun getItems(type: Int?): ArrayList<RecomEventsDb>
    fun setItems(items: List<RecomEventsDb>)
    fun indexOf(item: String): Int

}
