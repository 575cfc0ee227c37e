/*
 * Base for product filters identified by a nullable type string, where subclasses report whether a
 * selection is active and how to clear it. Equality and hashing here use only the type, so two
 * filters of one type are equal unless a subclass adds more. The companion helpers copy filter
 * collections through clone, look filters up by class or type, and pick the highest-ranked values
 * of one type ordered by top.
 */
package ua.telviro.ui.products.filter.controller

import android.text.TextUtils

abstract class Filter(val type: String?) : Cloneable {

    abstract val isSet: Boolean
    abstract fun reset()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Filter

        return TextUtils.equals(type, other.type)
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    /**
     * Shallow field copy, so subclasses holding mutable lists must copy them after calling this;
     * if cloning is refused, the same instance is returned.
     */
    override fun clone(): Filter {
        return try {
            super.clone() as Filter
        } catch (e: CloneNotSupportedException) {
            this
        }
    }

    companion object {

        @JvmStatic
        fun copyFilters(from: Collection<Filter>, to: MutableCollection<Filter>) {
            // The target is cleared first, so it ends up holding one clone per source filter, in
            // source iteration order.
            to.clear()
            from.forEach { filter ->
                to.add(filter.clone())
            }
        }

        @JvmStatic
        fun findByImpl(list: Collection<Filter>, className: Class<out Filter>): Filter? {
            return list.find { className.isInstance(it) }
        }

        @JvmStatic
        fun findByType(list: Collection<Filter>, type: String?): Filter? {
            return list.find { TextUtils.equals(it.type, type) }
        }

        @JvmStatic
        fun findByTypeMaxCount(list: Collection<Filter>, type: String?, maxCount: Int): ArrayList<FilterValue> {
            var newList: ArrayList<FilterValue> = arrayListOf()
            for (filter in list) {
                if (TextUtils.equals(filter.type, type)) {
                    // Any filter whose type matches must be an IdNameFilter; the base getter
                    // builds a fresh list, so sorting it leaves the filter untouched.
                    val filterValues: MutableList<FilterValue> = (filter as IdNameFilter<ProductFilterWidget.FilterItem>).filterValues
                    sortFilterValues(filterValues)
                    newList = getFiltersValue(maxCount, filterValues)
                    if (newList.size >= maxCount) break
                }
            }
            return newList
        }

        /**
         * Orders ascending by top with nulls last, e.g. tops 3, null, 1 sort as 1, 3, null.
         */
        fun compareByTop(f1: FilterValue, f2: FilterValue) = when {
            f1.top == null && f2.top == null -> 0
            f1.top == null && f2.top != null -> 1
            f1.top != null && f2.top == null -> -1
            else -> f1.top!!.compareTo(f2.top!!)
        }

        private fun getFiltersValue(maxCount: Int, filterValues: List<FilterValue>?): ArrayList<FilterValue> {
            val filterValueList = ArrayList<FilterValue>()
            if (filterValues == null) return filterValueList

            // With maxCount 3, five values give the first three and two values give both.
            if (filterValues.size >= maxCount) {
                filterValueList.addAll(filterValues.subList(0, maxCount))
            } else {
                filterValueList.addAll(filterValues)
            }
            return filterValueList
        }

        private fun sortFilterValues(filterValues: MutableList<FilterValue>) {
            filterValues.sortWith(::compareByTop)
        }
    }
}
