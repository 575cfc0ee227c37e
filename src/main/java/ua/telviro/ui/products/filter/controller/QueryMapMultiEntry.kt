/*
 * A single query parameter that allows repeated keys, so one name can carry several values.
 */
package ua.telviro.ui.products.filter.controller

data class QueryMapMultiEntry(val key: String, val value: String?) {

    override fun toString(): String {
        return "$key:$value"
    }

    companion object {

        @JvmStatic
        fun putListIfNotNull(queryMap: ArrayList<QueryMapMultiEntry>, name: String, list: List<String?>?) {
            list?.forEach { value ->
                queryMap.add(QueryMapMultiEntry(name, value))
            }
        }
    }
}
