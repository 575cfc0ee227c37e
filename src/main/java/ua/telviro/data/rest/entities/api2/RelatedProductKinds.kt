/*
 * Holds related items and filter values returned for product kinds, together with a document
 * count, and looks up entries in both lists. findValuesByType collects the values whose type id
 * text matches the one given. findRelatedByType returns the first item that contains a value with
 * the given key.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils
import ua.telviro.data.rest.entities.api2.related.RelatedItem

class RelatedProductKinds {
    @JvmField
    var items: ArrayList<RelatedItem>? = null
    var values: ArrayList<Value>? = null

    @JvmField
    var doc_count: Int = 0

    fun findValuesByType(filterTypeId: String?): ArrayList<Value> {
        val filterValues = ArrayList<Value>()
        // A null value list, or a null or empty id, yields an empty list rather than an error.
        if (values == null || TextUtils.isEmpty(filterTypeId)) {
            return filterValues
        }

        for (value in this.values!!) {
            // Compares the string form of type_id, so it matches only when that toString equals
            // filterTypeId exactly.
            if(filterTypeId == value?.type_id?.toString()) {

                filterValues.add(value)
                // The size is checked after adding, so the result holds at most 21 values.
                if (filterValues.size > 20) {
                    break
                }
            }
        }

        return filterValues
    }

    fun findRelatedByType(valueId: String?): RelatedItem? {
        // items must be set before this is called; returns null when no value key equals valueId.
        for (relatedItem in items!!) {
            for (value in relatedItem.values) {
                if (value.key == valueId) {
                    return relatedItem
                }
            }
        }
        return null
    }

    data class Value(
            var type_id: FilterTypeId? = null,
            @JvmField var value_id : String? = null,
            @JvmField var label: String? = null
    )
}
