/*
 * Describes one product filter widget and its selectable items. FilterWidgetType maps the JSON
 * widget strings to enum constants through Gson's SerializedName, FilterValues is the
 * Parcel-annotated list of FilterItem, and FilterItem holds one option with optional nested sizes
 * and subgroup lists. FilterItem lazily splits its value at the first '|' into a size type and a
 * size name and caches both, and its equals and hashCode cover the same set of fields.
 */
package ua.telviro.ui.products.filter.controller

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import ua.telviro.data.rest.entities.api2.NewProductFilters

class ProductFilterWidget {
    @JvmField var widget: FilterWidgetType? = null
    @JvmField var name: String? = null
    @JvmField var pinName: String? = null
    @JvmField var pinValue: String? = null
    @JvmField var label: String? = null
    @JvmField var fullListApi: String? = null
    var minPrice: Int = 0
    var maxPrice: Int = 0
    @JvmField var icon: NewProductFilters.Icon? = null
    @JvmField var packed: String? = null
    @JvmField var values: FilterValues? = null

    /**
     * Each constant's SerializedName is the JSON string Gson reads and writes for it, so renaming
     * a constant keeps the wire format while changing an annotation changes it.
     */
    enum class FilterWidgetType {
        @SerializedName("color-picker")
        COLOR_PICKER,
        @SerializedName("list")
        LIST,
        @SerializedName("range")
        RANGE,
        @SerializedName("size-picker")
        SIZE_PICKER,
        @SerializedName("static-list")
        STATIC_LIST,
        @SerializedName("tree-list")
        TREE_LIST,
        @SerializedName("price-widget")
        PRICE_RANGE,
        @SerializedName("price-min")
        MIN_PRICE,
        @SerializedName("price-max")
        MAX_PRICE,
        @SerializedName("toggle")
        TOOGLE,
        @SerializedName("menu")
        MENU,
        @SerializedName("fullmenu")
        FULLMENU,
        @SerializedName("invisible")
        INVISIBLE_FILTER
    }

    /**
     * Parceler handles this list through its wrapper class, which carries the list's size field
     * and not its items.
     */
    @Parcel
    class FilterValues : ArrayList<FilterItem>()

    open class FilterItem {
        @JvmField var doc_count: Long = 0
        @JvmField var code: String? = null
        @JvmField var top: Int? = null
        @JvmField var label: String? = null
        @JvmField var type: String? = null
        @JvmField var sizes: List<FilterItem>? = null
        @JvmField var parent: FilterItem? = null
        @JvmField var mName: String? = null
        @JvmField var level: Int = 0
        @JvmField var subgroup: List<FilterItem>? = null
        @JvmField var value: String? = null
        private var mSizeType: String? = null
        private var mSizeName: String? = null
        @JvmField var visible: Boolean = false
        /**
         * Defaults to Integer.MAX_VALUE, the same number as COLOR_VARICOLOURED, so an item whose
         * color is never set holds that value.
         */
        @JvmField var mColor = Integer.MAX_VALUE
        @JvmField var promo: Promo? = null
        private var mPriceMin: Int = 0
        private var mPriceMax: Int = 0

        /**
         * Any FilterItem subclass passes the is-check, and top, parent, level, promo and the price
         * bounds are not compared, so items that differ only in those are equal. hashCode uses the
         * same fields and must stay in step when one is added. The final step calls the sizeName
         * and sizeType getters, which fill their caches on both items.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is FilterItem) return false

            val that = o as FilterItem?

            if (doc_count != that!!.doc_count) return false
            if (visible != that.visible) return false
            if (mColor != that.mColor) return false
            if (if (value != null) value != that.value else that.value != null) return false
            if (if (code != null) code != that.code else that.code != null) return false
            if (if (subgroup != null) subgroup != that.subgroup else that.subgroup != null)
                return false
            if (if (label != null) label != that.label else that.label != null) return false
            if (if (type != null) type != that.type else that.type != null) return false
            if (if (sizes != null) sizes != that.sizes else that.sizes != null) return false
            if (if (mName != null) mName != that.mName else that.mName != null) return false
            return if (if (sizeName != null) sizeName != that.sizeName else that.sizeName != null) false else sizeType == that.sizeType

        }

        override fun hashCode(): Int {
            // Folds the 64-bit doc_count into an int by xoring its high and low halves, as
            // Long.hashCode does, e.g. 2^32 + 5 becomes 1 xor 5, which is 4.
            var result = (doc_count xor doc_count.ushr(32)).toInt()
            result = 31 * result + if (visible) 1 else 0
            result = 31 * result + if (value != null) value!!.hashCode() else 0
            result = 31 * result + if (code != null) code!!.hashCode() else 0
            result = 31 * result + if (subgroup != null) subgroup!!.hashCode() else 0
            result = 31 * result + if (label != null) label!!.hashCode() else 0
            result = 31 * result + if (type != null) type!!.hashCode() else 0
            result = 31 * result + if (sizes != null) sizes!!.hashCode() else 0
            result = 31 * result + mColor
            result = 31 * result + if (mName != null) mName!!.hashCode() else 0
            result = 31 * result + if (sizeName != null) sizeName!!.hashCode() else 0
            result = 31 * result + if (sizeType != null) sizeType!!.hashCode() else 0
            return result
        }

        /**
         * True only when sizes holds at least one item; null and empty lists both give false.
         */
        val isTitle: Boolean
            get() = sizes != null && !sizes!!.isEmpty()

        var priceMin: Int
            get() = mPriceMin
            set(price) {
                mPriceMin = price
            }

        var priceMax: Int
            get() = mPriceMax
            set(price) {
                mPriceMax = price
            }

        override fun toString(): String {
            // A null value prints as an empty string rather than "null".
            return value ?: ""
        }

        val sizeName: String?
            get() {
                // Parsed once and cached in mSizeName; later changes to value do not refresh it,
                // and a null value leaves the cache empty so the next call tries again.
                if (mSizeName == null && value != null) {
                    val index = value!!.indexOf('|')
                    // Takes the text after the first '|' when any follows, else the whole value:
                    // "EU|42" gives "42", "|42" gives "42", and "EU|" and "42" stay as they are.
                    mSizeName = if (index >= 0 && index + 1 < value!!.length) {
                        value!!.substring(index + 1)
                    } else {
                        value
                    }
                }
                return mSizeName
            }


        val sizeType: String?
            get() {
                if (mSizeType == null && value != null) {
                    val index = value!!.indexOf('|')
                    // Takes the text before the first '|' only when it is non-empty: "EU|42" and
                    // "EU|" give "EU", while "|42" and "42" return the whole value.
                    mSizeType = if (index > 0) {
                        value!!.substring(0, index)
                    } else {
                        value
                    }
                }
                return mSizeType
            }
    }

    companion object {
        const val COLOR_VARICOLOURED = Integer.MAX_VALUE
        const val COLOR_VARICOLOURED_VALUE = "varicoloured"
        const val COLOR_TRANSPARENT_VALUE = "transparent"
    }
}
