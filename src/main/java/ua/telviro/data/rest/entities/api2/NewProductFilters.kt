/*
 * Turns a Gson-deserialised product filter response into the ProductFilterWidget list that the
 * filter UI uses. convertToProductFilterWidgets first fills a lookup map from the types and values
 * lists, keyed by type id and then by value id. It then walks items, making one widget per filter
 * whose widget kind is handled, and FilterItem entries shaped by that kind. Labels and colours are
 * read from the lookup map, not from the filter entries, so the map must be filled before any
 * label or colour lookup.
 */
package ua.telviro.data.rest.entities.api2

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterItem
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterValues
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterWidgetType
import ua.telviro.ui.products.filter.controller.Promo

/**
 * The types and values lists supply the labels and colours that the filter items refer to by id.
 */
data class NewProductFilters(
        @SerializedName("doc_count") @JvmField var count: Int = 0,
        var items: List<Filter>? = null,
        var types: List<Type>? = null,
        var values: List<Value>? = null) {

    /**
     * The id is matched against Type.typeId for labels. Price bounds and pin fields are copied
     * only for PRICE_RANGE, and icon only for TOOGLE.
     */
    data class Filter(
            @SerializedName("doc_count") var count: Int = 0,
            @SerializedName("pin-name") var pinName: String? = null,
            @SerializedName("pin-value") var pinValue: String? = null,
            var id: String? = null,
            var widget: FilterWidgetType? = null,
            var values: List<FilterValue>? = null,
            @SerializedName("price-min") var priceMin: Int = 0,
            @SerializedName("price-max") var priceMax: Int = 0,
            var icon: Icon? = null,
            @SerializedName("full-list-api") var fullListApi: String? = null)

    /**
     * The key serves as the FilterItem code and value and as the value id for the label and colour
     * lookup. The shortlist flag becomes the item's visibility.
     */
    data class FilterValue(
            @SerializedName("doc_count") var count: Int = 0,
            var top: Int? = null,
            var key: String? = null,
            var sizes: List<FilterValue>? = null,
            var children: List<FilterValue>? = null,
            //For fullmenu only
            var parents: List<FilterValue>? = null,
            var before: List<FilterValue>? = null,
            var after: List<FilterValue>? = null,
            var node: FilterValue? = null,
            //End For fullmenu only
            var shortlist: Boolean = true,
            var promo: Promo? = null
    )

    /**
     * An entry without a typeId or label is left out of the lookup map.
     */
    data class Type(
            @SerializedName("type_id") var typeId: String? = null,
            var label: String? = null
    )

    /**
     * An entry is kept only if its typeId belongs to a kept Type and it has both a label and a
     * valueId.
     */
    data class Value(
            @SerializedName("type_id") var typeId: String? = null,
            @SerializedName("value_id") var valueId: String? = null,
            var label: String? = null,
            var rgb: String? = null,
            @SerializedName("color-name") var colorName: String? = null
    )

    data class Icon(
            var svg: String? = null,
            @JvmField var png: String? = null
    )

    /**
     * Maps a type id to a pair of its Type and a map from value id to Value. When types is null,
     * it holds only a null-keyed pair with no Type.
     */
    private val mTypedValuesHashMap: MutableMap<String?, Pair<Type?, MutableMap<String?, NewProductFilters.Value>?>?> = mutableMapOf()

    /**
     * Types must be registered before values, because each value is attached through its type's
     * pair. A repeated typeId replaces the earlier pair and its value map, and a repeated valueId
     * replaces the earlier Value.
     */
    private fun generateHashMaps() {
        types?.let {
            for (t in it) {
                if (t.typeId != null && t.label != null) {
                    mTypedValuesHashMap.put(t.typeId, Pair(t, LinkedHashMap()))
                }
            }
        } ?: run {
            mTypedValuesHashMap.put(null, Pair(null, LinkedHashMap()))
        }
        values?.let {
            for (v in it) {
                val pair: Pair<Type?, MutableMap<String?, Value>?>? = mTypedValuesHashMap[v.typeId]
                val valueId = v.valueId
                if (pair != null && v.typeId != null && v.label != null && valueId != null) {
                    pair.second?.put(valueId, v)
                }
            }
        }
    }

    /**
     * Gets the type label whose typeId equals the filter id, or null if no such type was kept.
     */
    private fun getLable(f: Filter): String? {
        val pair = mTypedValuesHashMap[f.id]
        pair?.let {
            return it.first?.label
        }
        return null
    }

    /**
     * Finds the value map for the filter id and then the entry for the value key. For example,
     * filter id "brand" and key "x1" return the label of the Value with type_id "brand" and
     * value_id "x1".
     */
    private fun getLable(f: Filter, v: FilterValue): String? {
        val pair = mTypedValuesHashMap[f.id]
        pair?.let {
            return it.second?.get(v.key)?.label
        }
        return null
    }

    /**
     * Takes the text after the first "|" in the key, or the whole key when there is none, so
     * "EU|42" gives "42" and "M" gives "M". A null key gives an empty string.
     */
    private fun getSizeLable(v: FilterValue): String {

        v.key?.let {
            return it.substringAfter("|", it) ?: ""
        } ?: run {
            return ""
        }
    }

    // Returns Int.MAX_VALUE when no parsable colour is known for the value
    private fun getColor(f: Filter, v: FilterValue): Int {
        // Looks up the Value by filter id and value key and parses its rgb with Color.parseColor.
        // A missing entry, an empty rgb or a parse exception all fall through to the final return.
        val pair: Pair<Type?, MutableMap<String?, Value>?>? = mTypedValuesHashMap[f.id]
        pair?.let { itPair ->
            v.key?.let {
                itPair.second?.get(it)?.rgb?.let {
                    if (it.isNotEmpty()) {
                        try {
                            return Color.parseColor(it)
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        }
        return Int.MAX_VALUE
    }

    /**
     * Returns an empty list when items is null. In that case the lookup map is not filled.
     */
    fun convertToProductFilterWidgets(): List<ProductFilterWidget> {
        val filters = mutableListOf<ProductFilterWidget>()
        items?.let { f1 ->
            generateHashMaps()
            for (f in f1) { //FILTER ITEMS
                val pfw = ProductFilterWidget()
                pfw.name = f.id
                pfw.label = getLable(f)
                pfw.widget = f.widget
                pfw.fullListApi = f.fullListApi

                // A fresh FilterValues container is set here, so the value loop below always runs
                // for every filter that passes the kind checks.
                pfw.values = FilterValues()
                // A filter with no widget kind, or with a kind the when below does not list, is
                // skipped and no widget is added for it.
                val widget = f.widget ?: continue
                when (widget) {
                    FilterWidgetType.TOOGLE -> {
                        pfw.icon = f.icon
                    }
                    FilterWidgetType.FULLMENU, FilterWidgetType.MENU,
                    FilterWidgetType.LIST,
                    FilterWidgetType.COLOR_PICKER, FilterWidgetType.SIZE_PICKER, FilterWidgetType.INVISIBLE_FILTER -> {
                    }
                    FilterWidgetType.PRICE_RANGE -> {
                        pfw.pinName = f.pinName
                        pfw.pinValue = f.pinValue
                        pfw.minPrice = f.priceMin
                        pfw.maxPrice = f.priceMax
                        // An empty list makes the value loop below run zero times, so the widget
                        // carries only its price bounds. The loop reads f.values with !!, so every
                        // other kind that is handled expects the response to include values.
                        if (f.values == null)
                            f.values = ArrayList<FilterValue>()
                    }
                    else -> continue
                }
                pfw.values?.let { values -> //FILTER VALUES
                    for (v in f.values!!) {
                        val fi = FilterItem()
                        fi.type = (f.id)
                        fi.code = (v.key)
                        fi.label = getLable(f = f, v = v)
                        fi.value = (v.key)
                        fi.visible = (v.shortlist)
                        fi.doc_count = (v.count.toLong())
                        v.top?.let {
                            fi.top = it
                        }
                        v.promo?.let {
                            fi.promo = it
                        }
                        // Kind-specific handling for each value. The ordinary item fi is added
                        // after this block unless the kind is MENU or FULLMENU.
                        when (f.widget) {
                            FilterWidgetType.COLOR_PICKER -> {
                                fi.mColor = getColor(f, v)
                            }
                            // Builds a flat, one-level list in which each parent comes before its
                            // children. For example, value A with children B and C gives A, then B
                            // and C, each with parent A.
                            FilterWidgetType.MENU -> {
                                values.add(fi)
                                for (mi in v.children.orEmpty()) {
                                    val miFi = FilterItem()
                                    miFi.type = (f.id)
                                    miFi.code = (mi.key)
                                    miFi.label = getLable(f = f, v = mi)
                                    miFi.value = (mi.key)
                                    miFi.doc_count = (mi.count.toLong())
                                    miFi.parent = fi
                                    miFi.visible = (mi.shortlist)
                                    values.add(miFi)
                                }

                            }
                            // Each item repeats the filter-wide price bounds.
                            FilterWidgetType.PRICE_RANGE -> {
                                fi.priceMin = f.priceMin
                                fi.priceMax = f.priceMax
                            }
                            FilterWidgetType.SIZE_PICKER -> {
                                val sizes = mutableListOf<FilterItem>()
                                fi.sizes = sizes
                                // The sizes list must be present for SIZE_PICKER values. Each size
                                // item gets only a count, a value and the label from getSizeLable,
                                // with no type or code.
                                for (sz in v.sizes!!) {
                                    val sizeFi = FilterItem()
                                    sizeFi.doc_count = (sz.count.toLong())
                                    sizeFi.value = (sz.key)
                                    sizeFi.doc_count = (sz.count.toLong())
                                    sizeFi.label = getSizeLable(v = sz)
                                    sizes.add(sizeFi)
                                }
                            }
                            // Levels follow the tree depth. Take parents P0 and P1, before X, node
                            // N, children C and after Y: they give P0 at level 0, P1 at level 1, X
                            // and N and Y at level 2, and C at level 3. The value itself is not
                            // added, only its node.
                            FilterWidgetType.FULLMENU -> {
                                var lavel = 0
                                v.parents?.let {
                                    for (p in it) {
                                        values.add(createFullMenuValue(v = p, f = f, level = lavel))
                                        lavel++
                                    }
                                }
                                v.before?.let {
                                    for (before in it) {
                                        values.add(createFullMenuValue(v = before, f = f, level = lavel))
                                    }
                                }
                                //Current val
                                v.node?.let {
                                    values.add(createFullMenuValue(v = it, f = f, level = lavel))
                                }
                                //Children
                                v.children?.let {
                                    for (ch in it) {
                                        values.add(createFullMenuValue(v = ch, f = f, level = lavel + 1))
                                    }
                                }
                                v.after?.let {
                                    var after: FilterValue
                                    for (i1 in it.indices) {
                                        after = it[i1]
                                        values.add(createFullMenuValue(v = after, f = f, level = lavel))
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // MENU has already added fi, and FULLMENU stands for the value through its
                        // node entry, so both kinds skip this step.
                        if ((f.widget != FilterWidgetType.MENU) && (f.widget != FilterWidgetType.FULLMENU)) { //IGNORE MENU AND FULL MENU VALUES
                            values.add(fi)
                        }
                    }
                }
                // The widget is added even when it ends up with no values.
                filters.add(pfw)
            }
        }
        return filters
    }

    /**
     * Builds a full-menu entry from the same fields as an ordinary item plus the level. It sets no
     * parent, top or promo.
     */
    private fun createFullMenuValue(v: FilterValue, f: Filter, level: Int): FilterItem {
        val fvp = FilterItem()
        fvp.type = (f.id)
        fvp.code = (v.key)
        fvp.label = getLable(f = f, v = v)
        fvp.value = (v.key)
        fvp.doc_count = (v.count.toLong())
        fvp.visible = (v.shortlist)
        fvp.level = level
        return fvp
    }
}
