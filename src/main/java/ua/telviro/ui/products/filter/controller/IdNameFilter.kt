/*
 * Selection filter over a list of FilterItem entries: selected values are kept as strings in
 * mValues, defaults in mDefaultValues, and selections absent from the current data are parked in
 * mIncorrectValues. Subclasses change how an item maps to name, value, type and display flags
 * through the open getters, and getFilterValue turns items into FilterValueImpl snapshots for
 * display. Each mutator that changes the selection clears the cached summary, and clone copies the
 * three selection lists so a copy can be edited on its own while it still points at the same item
 * list.
 */
package ua.telviro.ui.products.filter.controller

import android.text.TextUtils

import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem

open class IdNameFilter<T : FilterItem>(type: String?) : Filter(type) {

    /**
     * Currently selected item values, as produced by getValue.
     */
    @JvmField
    protected var mValues: MutableList<String> = mutableListOf()
    /**
     * Selected values that updateSelectedIncorrectValues did not find in the data source; held
     * here so they return if matching items appear.
     */
    @JvmField
    protected var mIncorrectValues: MutableList<String> = mutableListOf()
    /**
     * Values applied by setDefaultValues; reset(true) selects them again.
     */
    @JvmField
    protected var mDefaultValues: MutableList<String> = mutableListOf()

    /**
     * Assigning this field directly skips the summary cache reset that setDataSource performs.
     */
    @JvmField
    var mData: MutableList<T> = mutableListOf()

    val dataSource: List<T>
        get() = mData

    // Keeps a mutable list as is, copies any other list
    fun setDataSource(list: List<T>?) {
        mData = if (list == null) ArrayList() else if (list is MutableList<T>) list else list.toMutableList()
        mSummaryCache = null
    }

    override val isSet: Boolean
        get() = isSet(false)

    /**
     * True when at least one default value is currently selected.
     */
    val isSetDefaultValues: Boolean
        get() = mDefaultValues.any { mValues.contains(it) }

    open fun isTitle(filterItem: T): Boolean = false

    open fun isVisible(filterItem: T): Boolean = true

    val isEmptyDataSource: Boolean
        get() = dataSource.isEmpty()

    val selectedValues: List<String>
        get() = mValues

    val summary: String
        get() {
            // Cached until a selection change or setDataSource clears it.
            mSummaryCache?.let { return it }

            // Names of selected non-title items in data order, e.g. items A, B, C with A and C
            // selected give "A, C"; selections with no matching item add nothing.
            val list = ArrayList<String>()
            dataSource.forEach { filterItem ->
                if (mValues.contains(getValue(filterItem)) && !isTitle(filterItem)) {
                    getName(filterItem)?.let { list.add(it) }
                }
            }
            val summary = list.joinToString(", ")
            mSummaryCache = summary

            return summary
        }

    /**
     * Returns the value of the first item with this code, or null when none matches.
     */
    fun getValueByCode(code: String): String? {
        dataSource.forEach { filterItem ->
            if (code == filterItem.code) return getValue(filterItem)
        }

        return null
    }

    /**
     * Hands out the live selection list when set, otherwise null.
     */
    open val selectedValuesForRequest: List<String>?
        get() = mValues.takeIf { isSet }

    /**
     * Builds a new list on each access, one snapshot per item.
     */
    open val filterValues: MutableList<FilterValue>
        get() {
            val filterValues = mutableListOf<FilterValue>()
            dataSource.forEach { filterValues.add(getFilterValue(it)) }
            return filterValues
        }

    @JvmField
    protected var mSummaryCache: String? = null

    /**
     * The body runs after the primary constructor and field initializers, so setDataSource sees
     * initialized fields.
     */
    constructor(type: String?, list: List<T>?): this(type) {
        setDataSource(list)
    }

    open fun getAdditional(filterItem: T): String? = filterItem.value

    open fun getName(filterItem: T): String? = filterItem.label

    /**
     * Falls back to the parent item's type when the item has none.
     */
    open fun getType(filterItem: T): String? = filterItem.type ?: filterItem.parent?.type

    /**
     * A null item value maps to an empty string.
     */
    open fun getValue(filterItem: T): String = filterItem.value ?: ""

    open fun updateSelectedIncorrectValues(): Boolean {
        var update = false

        // With no data loaded nothing moves, so selections survive until items arrive.
        if (!dataSource.isEmpty()) {
            val values = ArrayList<String>(dataSource.map { getValue(it) })

            // Restoring runs before pruning, so a restored value is known and stays selected.
            // Example: data a, b, selected a, x, parked b gives selected a, b and parked x,
            // returning true.
            val incorrectIterator = mIncorrectValues.iterator()
            while (incorrectIterator.hasNext()) {
                val s = incorrectIterator.next()
                if (values.contains(s)) {
                    incorrectIterator.remove()
                    mValues.add(s)
                    update = true
                }
            }
            val valuesIterator = mValues.iterator()
            while (valuesIterator.hasNext()) {
                val s = valuesIterator.next()
                if (!values.contains(s)) {
                    valuesIterator.remove()
                    mIncorrectValues.add(s)
                    update = true
                }
            }
        }
        if (update) mSummaryCache = null

        return update
    }

    /**
     * The three selection lists are copied so toggling the copy leaves this filter alone; mData is
     * still shared by both.
     */
    override fun clone(): Filter {
        val copy = super.clone() as IdNameFilter<T>
        copy.mValues = ArrayList(mValues)
        copy.mIncorrectValues = ArrayList(mIncorrectValues)
        copy.mDefaultValues = ArrayList(mDefaultValues)
        copy.mSummaryCache = null

        return copy
    }

    open fun isBig(filterItem: T) = filterItem.parent != null
    private fun isHasParent(filterItem: T) = filterItem.parent != null

    /**
     * Snapshot of one item; isSelected reflects mValues at call time and later toggles do not
     * update it.
     */
    fun getFilterValue(filterItem: T): FilterValue {
        val filterValue = FilterValueImpl(
            getName(filterItem), getAdditional(filterItem), getValue(filterItem),
            isTitle(filterItem), isBig(filterItem), isVisible(filterItem), filterItem.doc_count,
            isHasParent(filterItem), getType(filterItem), filterItem.level, filterItem.top
        )
        filterValue.isSelected = getValue(filterItem) in mValues

        return filterValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Beyond the type, equality needs the same selected values (any order) and data source.
        if (!super.equals(other)) return false

        other as IdNameFilter<*>

        // Comparing as sets ignores order and duplicates; hashCode uses the same set so it agrees
        // with equals.
        if (mValues.toSet() != other.mValues.toSet()) return false
        return dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + mValues.toSet().hashCode()
        result = 31 * result + dataSource.hashCode()

        return result
    }

    open fun toggle(value: String) {
        if (mValues.contains(value)) {
            // Removes only the first occurrence of the value.
            mValues.remove(value)
        } else {
            mValues.add(value)
        }
        mSummaryCache = null
    }

    /**
     * Selecting a value drops every other selection; toggling the selected one leaves nothing
     * selected.
     */
    fun toggleExlusive(value: String) {
        if (mValues.contains(value)) {
            mValues.remove(value)
        } else {
            mValues.clear()
            mValues.add(value)
        }
        mSummaryCache = null
    }

    fun getFilterValues(maxCount: Int): List<FilterValue> {
        val filterValues = ArrayList<FilterValue>()
        dataSource.forEach { item ->
            if (filterValues.size >= maxCount) return@forEach
            filterValues.add(getFilterValue(item))
        }
        return filterValues
    }

    /**
     * Clears the selection including defaults, but keeps parked values and the default list.
     */
    fun toggleExlusiveAll() {
        mValues.clear()
        mSummaryCache = null
    }

    @JvmOverloads
    fun setDefaultValues(values: List<String>?, clear: Boolean = true) {
        // The default list is cleared before the null check, so null with clear true only forgets
        // defaults; values already selected stay.
        if (clear) {
            mDefaultValues.clear()
        }
        if (values.isNullOrEmpty()) return

        val newValues = ArrayList<String>()
        // Each item in values contributes its own value and each other item contributes all of
        // values, so with data a, b, c and values b, z both b and z become defaults; with no data
        // loaded nothing is added.
        dataSource.forEach { filterItem ->
            if (filterItem.value in values) {
                newValues.add(getValue(filterItem))
            } else {
                newValues.addAll(values)
            }
        }
        // Empty strings are skipped and each value is added once to both defaults and selection.
        newValues.forEach { value ->
            if (!TextUtils.isEmpty(value)) {
                if (!mDefaultValues.contains(value)) {
                    mDefaultValues.add(value)
                }
                if (!mValues.contains(value)) {
                    mValues.add(value)
                    mSummaryCache = null
                }
            }
        }
    }

    override fun reset() {
        reset(true)
    }

    /**
     * With skipDefaults true the defaults become the whole selection again; with false they are
     * forgotten and nothing stays selected.
     */
    fun reset(skipDefaults: Boolean) {
        mValues.clear()
        mIncorrectValues.clear()
        if (!skipDefaults) {
            mDefaultValues.clear()
        } else if (mDefaultValues.isNotEmpty()) {
            mValues.addAll(mDefaultValues)
        }
        mSummaryCache = null
    }

    /**
     * With ignoreDefaults true, reports set only when the selection differs from the defaults.
     */
    fun isSet(ignoreDefaults: Boolean): Boolean {
        when {
            ignoreDefaults.not() || mDefaultValues.isEmpty() -> return mValues.isNotEmpty()
            // Everything, defaults included, was deselected, which counts as set.
            mValues.isEmpty() -> return true
        }
        var clearedDefaults: Int = mDefaultValues.size
        // A missing default counts as set if data is empty or the default exists in the data;
        // otherwise it is unavailable and dropped from the count.
        mDefaultValues.forEach { value ->
            if (!mValues.contains(value)) {
                if (dataSource.isEmpty()) {
                    return true
                }
                if (!TextUtils.isEmpty(value)) {
                    dataSource.forEach { filterItem ->
                        if (value == getValue(filterItem)) {
                            return true
                        }
                    }
                }
                clearedDefaults--
            }
        }
        // Example: defaults a, z with z absent from data and selection a gives 1 versus 1, not
        // set; selecting c too gives 1 versus 2, set.
        return clearedDefaults != mValues.size
    }

    fun updateFilterValues(filterValues: List<FilterValue>?): Boolean {
        if (filterValues == null) return false
        var update = false

        // Entries whose selection flag disagrees with mValues are toggled, others are left alone;
        // returns whether any toggle happened.
        filterValues.forEach { filterValue ->
            if (filterValue.widget == "size" && !filterValue.hasParent) {
                return@forEach
            }
            when {
                // A selected entry needs a non-null value to reach toggle.
                filterValue.isSelected -> {
                    if (filterValue.value in mValues) return@forEach
                    toggle(filterValue.value!!)
                    update = true
                }
                filterValue.value in mValues -> {
                    toggle(filterValue.value!!)
                    update = true
                }
            }
        }

        return update
    }

    /**
     * Plain snapshot of one option; only isSelected changes after construction.
     */
    class FilterValueImpl(
        override val name: String?,
        override val additional: String?,
        override val value: String?,
        override val isTitle: Boolean,
        override val isBig: Boolean,
        private val mIsVisible: Boolean,
        override val count: Long,
        override val hasParent: Boolean,
        override val widget: String?,
        override val level: Int,
        override val top: Int?
    ) : FilterValue, Cloneable {

        /**
         * Shorthand for a plain visible option: not a title, not big, no parent, level 0 and top
         * 0.
         */
        constructor(name: String?, additional: String?, value: String?, count: Long, widgetType: String?) :
            this(name, additional, value, false, false, true, count, false, widgetType, 0, 0)

        /**
         * A selected option stays visible even if built as hidden.
         */
        override val isVisible: Boolean
            get() = mIsVisible || isSelected
        override var isSelected = false

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        /**
         * Shallow copy carrying the current isSelected; falls back to this instance if cloning is
         * refused.
         */
        override fun cloneFilterValue(): FilterValue {
            return try {
                super.clone() as FilterValue
            } catch (e: CloneNotSupportedException) {
                this
            }
        }
    }
}
