/*
 * Runs a two-level category filter in which a selected child is stored as "parent:child" and a
 * top-level category as its bare value. toggle calls the base toggle and then
 * extendToggleCategory, which keeps a parent and its children in step. The cascade uses
 * super.toggle, so it never re-enters this class's toggle. selectedValuesForRequest and
 * getSelectedFilterItems turn the stored strings back into plain child values or FilterItem
 * objects.
 */
package ua.telviro.ui.products.filter.controller

import android.text.TextUtils
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import java.util.Locale

class CategoryFilter : IdNameFilter<FilterItem> {

    constructor(key: String?) : super(key)

    constructor(key: String?, data: List<FilterItem?>?) : super(key, data as List<FilterItem>?)

    /**
     * Runs after the value has already been flipped, so selectedValues shows the new state.
     * Example: "Shoes:Boots" is selected and "Shoes:Sandals" is not. Toggling "Shoes" on toggles
     * only Sandals, leaving all three selected. Toggling "Shoes" off then toggles both children
     * off.
     */
    private fun extendToggleCategory(value: String) {
        if (mData.isEmpty()) {
            return
        }
        var subGroup: String? = null
        var actualValue = value
        val parts = value.split(SUBGROUP_SEPARATOR)
        if (parts.size > 1) {
            subGroup = if (!TextUtils.isEmpty(parts[0])) parts[0] else null
            actualValue = parts[1]
        }
        var actualItem: FilterItem? = null
        // Without a prefix, the first item with that value matches whatever its parent is. With a
        // prefix, the item's parent value must also equal the prefix.
        for (item in mData) {
            if (item!!.value == actualValue) {
                if (subGroup != null) {
                    if (item.parent != null && subGroup == item.parent!!.value) {
                        actualItem = item
                        break
                    }
                } else {
                    actualItem = item
                    break
                }
            }
        }

        if (actualItem == null) {
            return
        }

        if (actualItem.subgroup != null) {
            val allSelected = selectedValues.contains(value)
            for (child in actualItem.subgroup!!) {
                var subValue = selectedValues.contains(getValue(child))
                if (allSelected) {
                    subValue = !subValue
                }
                if (subValue) {
                    super.toggle(getValue(child))
                }
            }
            return
        }

        if (actualItem.parent == null || actualItem.parent!!.subgroup == null) {
            return
        }

        var allChildSelected = true
        for (child in actualItem.parent!!.subgroup!!) {
            if (!selectedValues.contains(getValue(child))) {
                allChildSelected = false
                break
            }
        }
        // Syncs the parent to its children. Selecting the last unselected child of "Shoes" selects
        // "Shoes", and deselecting any child of a selected "Shoes" deselects it.
        if (selectedValues.contains(actualItem.parent!!.value) != allChildSelected) {
            super.toggle(actualItem.parent!!.value!!)
        }
    }

    /**
     * Null means the filter is not set. Otherwise each stored value loses its "parent:" prefix, so
     * "Shoes:Boots" is sent as "Boots".
     */
    override val selectedValuesForRequest: List<String>? get() {
        if (!isSet) {
            return null
        }
        val list = mValues.map { getOriginValue(it) }
        return list
    }

    /**
     * Get origin child value from selected value
     *
     * @param itemValue - selected value
     * @return child value
     */
    private fun getOriginValue(itemValue: String): String {
        val parts = itemValue.split(SUBGROUP_SEPARATOR)
        return if (parts.size > 1) parts[1] else itemValue
    }

    override fun isTitle(item: FilterItem): Boolean {
        return item.parent == null
    }

    override fun getValue(item: FilterItem): String {
        if (item.parent != null) {
            return item.parent!!.value + SUBGROUP_SEPARATOR + item.value
        }
        return item.value ?: ""
    }

    /**
     * Top-level names are upper-cased with Locale.ROOT so the result does not depend on the device
     * locale. Child names are returned as stored.
     */
    override fun getName(item: FilterItem): String? {
        return if (item.parent == null && item.value != null) item.value!!.uppercase(Locale.ROOT) else item.value
    }

    /**
     * set default values
     * islands values converted to it children
     */
    fun setDefaultParentValues(values: List<String>?) {
        if (values.isNullOrEmpty()) {
            return
        }
        for (value in values) {
            var parent: FilterItem? = null
            for (item in mData) {
                if (item.value == value) {
                    parent = item
                    break
                }
            }
            // Children with a null value are left out. If any child's qualified value is already
            // in mDefaultValues, the list is cleared and the whole group is skipped.
            if (parent != null && parent.subgroup != null) {
                val subValues = ArrayList<String>()
                for (subFilterItem in parent.subgroup!!) {
                    val subValue = getValue(subFilterItem)
                    if (mDefaultValues.contains(subValue)) {
                        subValues.clear()
                        break
                    }
                    if (subFilterItem.value != null) {
                        subValues.add(subValue)
                    }
                }
                if (subValues.isNotEmpty()) {
                    // Passes child values qualified with the "parent:" prefix.
                    super.setDefaultValues(subValues, false)
                }
            }
        }
    }

    /**
     * The order matters because the cascade reads the selection that the base toggle has just
     * produced.
     */
    override fun toggle(value: String) {
        super.toggle(value)
        extendToggleCategory(value)
    }

    /**
     * Rebuilds FilterItem objects from mValues in stored order. Empty strings and values with no
     * matching item are dropped.
     */
    fun getSelectedFilterItems(): List<FilterItem> {
        val items = ArrayList<FilterItem>()
        for (v in mValues) {
            if (!TextUtils.isEmpty(v)) {
                var parentValue: String? = null
                var childValue = v
                val parts = v.split(SUBGROUP_SEPARATOR)
                if (parts.size > 1) {
                    parentValue = if (!TextUtils.isEmpty(parts[0])) parts[0] else null
                    childValue = parts[1]
                }
                // Unlike the lookup in extendToggleCategory, a bare value here matches only a
                // top-level item, and a qualified value matches only a child of the named parent.
                for (it in mData) {
                    if (childValue != it.value) {
                        continue
                    }
                    if (parentValue != null) {
                        if (it.parent != null && parentValue == it.parent!!.value) {
                            items.add(it)
                            break
                        }
                    } else {
                        if (it.parent == null) {
                            items.add(it)
                            break
                        }
                    }
                }
            }
        }
        return items
    }

    companion object {
        private const val SUBGROUP_SEPARATOR = ":"

    }
}
