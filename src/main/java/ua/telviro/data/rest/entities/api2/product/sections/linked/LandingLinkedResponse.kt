package ua.telviro.data.rest.entities.api2.product.sections.linked

import android.text.TextUtils

import java.util.ArrayList

data class LandingLinkedResponse(
    val doc_count: Int,
    val items: List<RecommendedItem>,
    val types: List<Type>,
    val values: ArrayList<Value>?
) {

    // Collects values of the given type that have both a label and a value id; stops once more than 20 are found.
    fun findValuesByType(filterTypeId: String): ArrayList<Value> {

        val valuesReduced = ArrayList<Value>()

        // A null values list or an empty filter id yields an empty list, never null.
        if (values != null && !TextUtils.isEmpty(filterTypeId)) {
            values.forEach {
                if (it.type_id == filterTypeId) {
                    // Entries whose label or value id is null or empty are skipped.
                    if (it.label?.isNotEmpty() == true && it.value_id?.isNotEmpty() == true) {
                        valuesReduced.add(it)

                        // The size check runs after the add, so the result can hold 21 items, not
                        // 20.
                        if (valuesReduced.size > 20) {
                            return valuesReduced
                        }
                    }
                }
            }
        }

        return valuesReduced
    }
}
