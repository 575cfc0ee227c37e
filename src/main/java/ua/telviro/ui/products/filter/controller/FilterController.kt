/*
 * Keeps the filter, sort and column state of one product listing and turns it into server request
 * parameters, share query strings and analytics JSON. setup() parses an incoming selected-filter
 * query or SEO link into defaultFilters and a pin URL into defaultPresettedFilters, and picks a
 * ProductLoader. updateAvailableFilter() then fetches filter widgets, and setProductFilters()
 * creates, updates or drops one Filter per widget in mFilters, applying defaultFilters once and
 * then discarding them. User actions (toggles, price, order, resets) change those filters and the
 * client-side list allSelectedFiltersValues, and every such path ends in notifyWorld, which posts
 * a FiltersChangedEvent. saveState, revert and isChangedFilters work against the copy held in
 * mPreviousSelection, and order and column count are stored in TinyDB only while column changes
 * are supported.
 */
package ua.telviro.ui.products.filter.controller

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Collections
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.NewProductFilters
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.QueryMapMultiKey
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.products.NewProductListView
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.filter.controller.ProductFilterWidget.FilterWidgetType
import ua.telviro.utils.TinyDB
import ua.telviro.utils.UrlUtils
import ua.telviro.utils.getSeoFilterAsString
import ua.telviro.utils.hasSeoFilter
import ua.telviro.utils.seoLinkMapHasEmptyValue
import ua.telviro.utils.seoLinkToFilter

/**
 * mApplication is used for TinyDB storage, resource lookups for colour names and, cast to
 * MainApplication, the current activity for dialogs; mRestApi serves both the loaders and the
 * filter request; mProfileController supplies the cache segment for product info requests.
 */
class FilterController(
    private val mApplication: Application,
    private val mRestApi: RestApi,
    private val mProfileController: ProfileController
) {

    /**
     * Live filters of the current listing. An OrderFilter is always added at construction and
     * re-added by resetController, and orderFilter depends on finding it; all other entries are
     * added or removed by the set*Filter methods when widgets arrive from the server. Lookups go
     * through Filter.findByType by the widget type string.
     */
    private val mFilters: MutableList<Filter> = ArrayList()
    /**
     * Snapshot of mFilters taken by saveState and by notifyWorld(true). revert copies it back and
     * isChangedFilters compares against it; while it is empty notifyWorld always treats the
     * selection as changed.
     */
    private val mPreviousSelection: MutableList<Filter> = ArrayList()
    private val tinyDB: TinyDB

    private var mIsChangeIgnoreDefaults = false
    /**
     * String form of mCampaignId, null without a campaign; createRequestQueryMap puts it first
     * under the campaign_id key.
     */
    internal var campaignIdAsString: String? = null
        private set
    /**
     * Null when setup received a campaign id of zero or less. It gates isCampaign and
     * isInitialized, is passed to the product info request, and enables the re-notify in
     * setFilterDataSource.
     */
    private var mCampaignId: Int? = null
    private var mSearchText: String? = null
    private var mIsSupportedChangeColumnCount = true
    private var isNewFilters: Boolean = false

    @JvmField
    var mCurrentViewType: NewProductListView.ViewType? = null

    /**
     * Product count from the last filter response; mPreviousProductCount is the value revert
     * restores, captured by saveState.
     */
    private var mProductCount: Long = 0
    private var mPreviousProductCount: Long = 0
    var playerY: Int = 0
    private var filterPaneY: Int = 0
    /**
     * Visibility per filter type as set by the UI; a null passed to setFilterVisibility is stored
     * as false, so getFilterVisibility returns null only for types never set. Cleared by
     * resetController.
     */
    private val visibleFilters: HashMap<String, Boolean> = HashMap()
    /**
     * Selection limit used by the max-count checks when isNewFilters is on; otherwise the limit
     * comes from FirebaseHelper.maxSelectFilters().
     */
    private var configMaxSelectFilters: Int = 0
    @JvmField
    var allSelectedFiltersValues: MutableList<FilterValue> = ArrayList()

    /**
     * Cached result of filtersJsonForAnalytics; cleared by notifyWorld(true) and resetController
     * so the JSON is rebuilt after a notified change.
     */
    private var mCachedAnalyticFilters: String? = null
    private var lastSizeFilterTypeClicked: FilterValue? = null
    /**
     * Current and previous column counts; notifyWorld and isChangedFilters treat a difference
     * between them as a change even when the filters are equal.
     */
    private var mCurrentColumnCount: Int = 0
    private var mPreviousColumnCount: Int = 0

    val currentColumnCount: Int
        get() = mCurrentColumnCount

    fun canChangeColumnCount(): Boolean {
        return mIsSupportedChangeColumnCount
    }

    /**
     * Widgets from the last filter response, in server order. Null before the first response and
     * after clearProductFilters or resetController, and most lookups below return null or an empty
     * result in that state.
     */
    internal var productFilters: List<ProductFilterWidget>? = null
        private set
    private var mMinMaxPrice: Pair<Int, Int>? = null

    /**
     * Ids of product list views currently using this controller; registerProductList keeps each id
     * at most once.
     */
    private val mRegisteredProductListView = ArrayList<String>()
    /**
     * Filter defaults parsed in setup. The create*Filter and initDefault*Filters methods read them
     * when a filter is first built, createRequestQueryMap sends keys that have no live filter yet,
     * and setProductFilters sets this to null at its end, so defaults apply only to the first
     * filter response after setup.
     */
    private var defaultFilters: HashMap<String, List<String>>? = null
    /**
     * Fixed query entries parsed from the pin URL in setup; sent with every request built with
     * appendPinFilter and exposed through getHiddenFiltersQueryUrl.
     */
    private var defaultPresettedFilters: ArrayList<QueryMapMultiEntry> = ArrayList()

    private var showFilters: List<String>? = null

    var gridLayoutManager: GridLayoutManager? = null
    private var productListAdapter: ProductListAdapter? = null

    /**
     * Source of product pages; created by setup unless one was already supplied, and set to null
     * by resetController, after which getProductListPage fails until setup runs again.
     */
    private var productLoader: ProductLoader? = null

    /**
     * Restores the order and column count saved by earlier sessions; Order.getOrderByValue falls
     * back to POPULARITY for a missing or unknown stored value.
     */
    init {
        tinyDB = TinyDB(mApplication)
        // The OrderFilter must be added before the next line, because orderFilter finds it in
        // mFilters and its cast fails when it is absent.
        mFilters.add(OrderFilter())
        orderFilter.order = Order.getOrderByValue(tinyDB.getString(ORDER))
        mCurrentColumnCount = tinyDB.getInt(VIEW_COLUMN_COUNT)
        mPreviousColumnCount = mCurrentColumnCount
    }

    val filters: MutableList<Filter>
        get() = mFilters

    fun setProductLoader(loader: ProductLoader) {
        this.productLoader = loader
    }

    /**
     * The count is always applied in memory but written to TinyDB only while column changes are
     * supported, so an unsupported screen does not overwrite the saved preference.
     */
    fun setCurrentColumnCount(columnCount: Int) {
        if (mIsSupportedChangeColumnCount) {
            tinyDB.putInt(VIEW_COLUMN_COUNT, columnCount)
        }
        mCurrentColumnCount = columnCount
    }

    fun setProductListAdapter(productListAdapter: ProductListAdapter?) {
        this.productListAdapter = productListAdapter
    }

    fun setFilterPaneY(filterPaneY: Int) {
        this.filterPaneY = filterPaneY
    }

    /**
     * Stores false when visiblity is null, so a later lookup cannot tell "hidden" from
     * "unspecified".
     */
    fun setFilterVisibility(type: String, visiblity: Boolean?) {
        visibleFilters[type] = visiblity ?: false
    }

    fun getFilterVisibility(type: String): Boolean? {
        return visibleFilters[type]
    }

    fun getFilterPaneY(): Int {
        return filterPaneY
    }

    /**
     * Prepares the controller for a listing. Example: selectedFilters
     * "brand=b&brand=a&sort=price-asc" without an SEO part gives defaultFilters {brand=[a, b]}
     * with values sorted, sets the order to ASC from the sort key, then drops sort from the
     * defaults. A pinUrl with a query adds each decoded key/value pair to defaultPresettedFilters
     * in sorted key order.
     */
    fun setup(
        campaignId: Int,
        selectedFilters: String?,
        pinUrl: String?,
        showFilters: List<String>?,
        searchText: String?
    ) {
        // Zero or negative ids mean "no campaign"; both the numeric and string forms stay null
        // then.
        mCampaignId = if (campaignId > 0) campaignId else null
        campaignIdAsString = mCampaignId?.toString()
        this.showFilters = showFilters
        this.mSearchText = searchText

        if (TextUtils.isEmpty(selectedFilters)) {
            defaultFilters = null
        } else {
            // The "?" prefix makes the whole selectedFilters string the query of the parsed Uri;
            // only its query parameters are read.
            val uri = Uri.parse("https://host.ua/?$selectedFilters")
            defaultFilters = HashMap()
            var map: HashMap<String, List<String>>? = null

            // When the string carries an SEO filter that converts to a map with no empty values,
            // that map replaces the query-parsed defaults entirely; otherwise the plain query
            // parameters are used.
            if (selectedFilters != null && hasSeoFilter(selectedFilters)) {
                val seoFilterAsString = getSeoFilterAsString(selectedFilters)
                if (seoFilterAsString != null) {
                    map = seoLinkToFilter(seoFilterAsString)
                }
            }
            if (map == null || seoLinkMapHasEmptyValue(map)) {
                // Keys and values are sorted case-sensitively by sortListAsString so the defaults
                // have a stable order regardless of the order in the link.
                for (key in
                sortListAsString(uri.queryParameterNames)) {
                    val value = ArrayList<String>()
                    for (item in sortListAsString(uri.getQueryParameters(key))) {
                        value.add(item)
                    }
                    defaultFilters!![key] = value
                }
            } else {
                defaultFilters = map
            }
            // sort is read here before it is removed below, so an incoming link can set the order
            // even though sort never stays among the defaults.
            if (defaultFilters!!.containsKey("sort")) {
                val sort = defaultFilters!!["sort"]
                if (sort != null && !sort.isEmpty()) {
                    orderFilter.order = Order.getOrderByValue(sort[0])
                }
            }

            // With a search text the q parameter is dropped from the defaults; the search text is
            // passed to SearchProductListLoader instead.
            if (!TextUtils.isEmpty(searchText)) {
                defaultFilters!!.remove("q")
            }
            // Aggregation, widget, paging and sort keys are removed so they are never treated as
            // filter defaults or sent back through createRequestQueryMap; cursor is supplied per
            // request and sort comes from orderFilter.
            defaultFilters!!.remove("_aggs")
            defaultFilters!!.remove("_widgets")
            defaultFilters!!.remove("offset")
            defaultFilters!!.remove("cursor")
            defaultFilters!!.remove("sort")
            defaultFilters!!.remove("price-sort")
        }

        // A loader set earlier through setProductLoader is kept; otherwise a search loader is
        // chosen when searchText is non-empty and a plain list loader when it is not.
        if (productLoader == null) {
            productLoader = if (!TextUtils.isEmpty(searchText)) {
                SearchProductListLoader(this, mRestApi, searchText!!)
            } else {
                ProductListLoader(this, mRestApi)
            }
        }

        // Without a pin URL, or with one that has no query, setup returns here and leaves
        // defaultPresettedFilters as it was before the call.
        if (TextUtils.isEmpty(pinUrl)) {
            return
        }
        val uri = Uri.parse("https://host.ua/$pinUrl")
        val queryParameterNames = uri.queryParameterNames
        if (TextUtils.isEmpty(uri.encodedQuery)) {
            return
        }
        // A fresh list replaces earlier pin entries only when the new pin URL actually has a
        // query.
        defaultPresettedFilters = ArrayList()

        for (key in sortListAsString(queryParameterNames)) {
            for (value in sortListAsString(uri.getQueryParameters(key))) {
                // Each value already returned by getQueryParameters is passed through
                // UrlUtils.getURLDecodedString before it is stored.
                val decode = UrlUtils.getURLDecodedString(value)
                defaultPresettedFilters.add(QueryMapMultiEntry(key, decode))
            }
        }
    }

    private fun clearProductFilter(productFilter: IdNameFilter<*>?) {
        productFilter?.setDataSource(null)
    }

    internal fun getShowFilters(): List<String>? {
        return showFilters
    }

    /**
     * Returns null both when no filter has this type and when the match is not an IdNameFilter, so
     * callers cannot tell those cases apart.
     */
    private fun getFilterByType(filterType: String?): IdNameFilter<*>? {
        val filter = Filter.findByType(mFilters, filterType)
        return if (filter is IdNameFilter<*>) filter else null
    }

    /**
     * Category filters return null here because their group and subgroup values are built
     * separately by getFilterGroupValuesForRequest.
     */
    internal fun getFilterValuesForRequest(filterType: String?): List<String>? {
        val filter = Filter.findByType(mFilters, filterType)

        if (filter is CategoryFilter) {
            return null
        }
        val idNameFilter = if (filter is IdNameFilter<*>) filter else null
        return idNameFilter?.selectedValuesForRequest
    }

    /**
     * Counts the filter's selectedValues; a missing filter or a null selectedValues gives 0.
     */
    fun getFilterSelectedCount(filterType: String): Int {
        val filterDataSource = getFilterByType(filterType)?.selectedValues ?: return 0
        return filterDataSource.size
    }

    /**
     * Asks every filter, the OrderFilter included, whether it is set, and stops at the first one
     * that is.
     */
    fun isFiltered(): Boolean {
        if (mFilters.isNotEmpty()) {
            for (filter in mFilters) {
                if (filter.isSet) {
                    return true
                }
            }
        }
        return false
    }

    fun isFilteredPrice(): Boolean {
        return isFiltered(PriceFilter::class.java)
    }

    val filteredProductCount: Long
        get() = mProductCount

    /**
     * Counts the items of the filter's data source whose code, or failing that whose value, is
     * among the selected values; each item counts once. Example: selected [red, xl] with data
     * items red and blue gives 1, because xl has no item. This can therefore be lower than
     * getFilterSelectedCount.
     */
    fun getFilterSelectedCountUpdated(filterType: String): Int {
        var count = 0
        val filterDataSource = getFilterByType(filterType)?.selectedValues
        if (filterDataSource != null) {
            val dataSource = getFilterByType(filterType)!!.dataSource
            for (dataItem in dataSource) {
                val filter = dataItem as ProductFilterWidget.FilterItem?
                if (filter != null) {
                    if (filter.code != null && getFilterByType(filterType)?.selectedValues!!
                            .contains(filter.code)
                    ) {
                        count++
                    } else if (filter.value != null && getFilterByType(filterType)?.selectedValues!!
                            .contains(filter.value)
                    ) {
                        count++
                    }
                }
            }

        }
        return count
    }

    /**
     * Linear search of the current widgets by name; the first match wins and null comes back
     * before the first filter response.
     */
    fun getFilterWidgetByType(type: String?): ProductFilterWidget? {
        val productFilters = productFilters ?: return null
        for (productFilter in productFilters) {
            if (productFilter.name == type) {
                return productFilter
            }
        }
        return null
    }

    internal fun getDefaultFilters(): HashMap<String, List<String>>? {
        return this.defaultFilters
    }

    internal fun getDefaultPresettedFilters(): ArrayList<QueryMapMultiEntry> {
        return defaultPresettedFilters
    }

    /**
     * Builds a query string from the pin entries in their stored order, without adding the user's
     * selection.
     */
    fun getHiddenFiltersQueryUrl(): String? {
        val builder = Uri.parse("https://host.ua/").buildUpon()
        if (defaultPresettedFilters.isNotEmpty()) {
            for (entry in defaultPresettedFilters) {
                builder.appendQueryParameter(entry.key, entry.value)
            }
        }
        return builder.build().query
    }

    private fun getFilterByTypeSimple(
        filterType: String?,
        maxCount: Int
    ): ArrayList<FilterValue> {
        return Filter.findByTypeMaxCount(mFilters, filterType, maxCount)
    }

    fun getFilterValuesSimple(type: String, maxCount: Int): List<FilterValue> {
        return getFilterByTypeSimple(type, maxCount)
    }

    /**
     * Assumes the OrderFilter is present in mFilters; the cast fails if it is not.
     */
    internal val orderFilter: OrderFilter
        get() = Filter.findByImpl(
            mFilters,
            OrderFilter::class.java
        ) as OrderFilter

    private val priceFilter: PriceFilter?
        get() {
            val filter = Filter.findByImpl(mFilters, PriceFilter::class.java)
            return if (filter is PriceFilter) filter else null
        }

    fun getFilterByImpl(className: Class<out IdNameFilter<*>>): IdNameFilter<*>? {
        val filter = Filter.findByImpl(mFilters, className)
        return if (filter is IdNameFilter<*>) filter else null
    }

    fun getListFilters(): List<Filter> {
        val filters = ArrayList<Filter>()
        for (filter in mFilters) {
            if (filter.type != null) {
                filters.add(filter)
            }
        }
        return filters
    }

    /**
     * Price entries in allSelectedFiltersValues keep the key in value and the price in name; the
     * first matching entry wins and null means no lower bound is selected.
     */
    val minSelectedPrice: String?
        get() {
            for (filterSelectedValues in allSelectedFiltersValues) {
                if (filterSelectedValues.value == "price-min") {
                    return filterSelectedValues.name
                }
            }
            return null
        }

    val maxSelectedPrice: String?
        get() {
            for (filterSelectedValues in allSelectedFiltersValues) {
                if (filterSelectedValues.value == "price-max") {
                    return filterSelectedValues.name
                }
            }
            return null
        }

    /**
     * Both bounds read 0 when there is no PriceFilter among the filters.
     */
    val minPrice: Int
        get() {
            val priceFilter = priceFilter
            return priceFilter?.minPrice ?: 0
        }

    val maxPrice: Int
        get() {
            val priceFilter = priceFilter
            return priceFilter?.maxPrice ?: 0
        }

    fun isFiltered(filterType: String?): Boolean {
        val filter = Filter.findByType(mFilters, filterType)
        return filter?.isSet ?: false
    }

    fun isFiltered(className: Class<out Filter>): Boolean {
        val filter = Filter.findByImpl(mFilters, className)
        return filter?.isSet ?: false
    }

    /**
     * Invisible filters never count as user filtering. IdNameFilter answers through isSet with
     * mIsChangeIgnoreDefaults, and other filters use plain isSet; an unknown type gives false.
     */
    fun isFilteredIgnoreDefaults(filterType: String?): Boolean {
        val filter = Filter.findByType(mFilters, filterType) ?: return false
        if (filter is InvisibleFilter) {
            return false
        }
        return if (filter is IdNameFilter<*>) {
            filter.isSet(mIsChangeIgnoreDefaults)
        } else filter.isSet
    }

    /**
     * True while setup defaults are still pending, or when any visible IdNameFilter reports
     * isSetDefaultValues.
     */
    val isFilteredDefaultFilters: Boolean
        get() {
            if (defaultFilters != null && !defaultFilters!!.isEmpty()) {
                return true
            }
            for (filter in mFilters) {
                if (filter is InvisibleFilter) {
                    continue
                }
                if (filter is IdNameFilter<*>) {
                    if (filter.isSetDefaultValues) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Removes every client-side entry of this widget first, then asks the filter to clear itself
     * through toggleExlusiveAll; the event is posted only when isNotify is true.
     */
    fun clearFilterExclusive(type: String, isNotify: Boolean) {
        val iterator = getAllSelectedFilterValuesUpdated().iterator()
        while (iterator.hasNext()) {
            if (iterator.next().widget == type) {
                iterator.remove()
            }
        }
        val filter = getFilterByType(type)
        filter?.toggleExlusiveAll()
        if (isNotify) {
            notifyWorld(false)
        }
    }

    /**
     * Unlike clearFilterExclusive, this leaves allSelectedFiltersValues untouched and always posts
     * an event.
     */
    fun removeAllFiltersByType(type: String) {
        val filter = getFilterByType(type)
        filter?.toggleExlusiveAll()
        notifyWorld(false)
    }

    fun isFilteredIgnoreDefaults(): Boolean {
        if (mFilters.isNotEmpty()) {
            for (filter in mFilters) {
                if (isFilteredIgnoreDefaults(filter.type)) {
                    return true
                }
            }
        }
        return false
    }

    fun getFilterValuesSummary(filterType: String): String? {
        val filter = getFilterByType(filterType)
        return filter?.summary
    }

    fun getOrder(): Order {
        return orderFilter.order
    }

    /**
     * Only a real change resets the loader, so the next page request starts from the beginning
     * with the new order, and the order is saved only while column changes are supported.
     * notifyWorld runs even when the order did not change.
     */
    fun setOrder(order: Order, isNotify: Boolean) {
        val oldOrder = orderFilter.order
        if (oldOrder != order) {
            orderFilter.order = order
            productLoader?.reset()
            if (mIsSupportedChangeColumnCount) {
                tinyDB.putString(ORDER, order.value)
            }
        }
        notifyWorld(isNotify)
    }

    /**
     * Drops the data source of every IdNameFilter but keeps the filters themselves in mFilters,
     * and forgets the widgets, so later widget lookups return null until the next response.
     */
    fun clearProductFilters() {
        for (filter in mFilters) {
            if (filter is IdNameFilter<*>) {
                clearProductFilter(filter)
            }
        }
        mMinMaxPrice = null
        productFilters = null
    }

    /**
     * Does nothing without a PriceFilter or when both bounds are unchanged, so repeated slider
     * callbacks with the same values post no event.
     */
    fun setPrice(minPrice: Int, maxPrice: Int) {
        val priceFilter = priceFilter ?: return
        if (priceFilter.minPrice != minPrice || priceFilter.maxPrice != maxPrice) {
            priceFilter.minPrice = minPrice
            priceFilter.maxPrice = maxPrice
            notifyWorld(false)
        }
    }

    /**
     * Always posts one FiltersChangedEvent. With notify false it only posts isChanged=false and
     * leaves the snapshot and cache alone. With notify true it compares against the snapshot: an
     * equal non-empty snapshot with an unchanged column count downgrades the event to
     * isChanged=false, otherwise the current filters are copied into the snapshot. Example: the
     * first notified call with an empty snapshot posts true, an immediate second one posts false.
     */
    fun notifyWorld(notify: Boolean) {
        var tmpNotify = notify
        if (notify) {
            val isSelectionUnchanged =
                mPreviousSelection.isNotEmpty() && mPreviousSelection == mFilters
            val isColumnCountUnchanged =
                mPreviousColumnCount == mCurrentColumnCount
            if (isSelectionUnchanged) {
                if (isColumnCountUnchanged) {
                    tmpNotify = false
                }
            } else {
                Filter.copyFilters(mFilters, mPreviousSelection)
            }
            mPreviousColumnCount = mCurrentColumnCount
            mCachedAnalyticFilters = null
        }
        EventBus.postToUi(FiltersChangedEvent(this, tmpNotify))
    }

    /**
     * Zero is written to TinyDB only while column changes are supported; the in-memory count is
     * always reset.
     */
    fun resetColumnCount(notify: Boolean) {
        if (mIsSupportedChangeColumnCount) {
            tinyDB.putInt(VIEW_COLUMN_COUNT, 0)
        }
        mCurrentColumnCount = 0
    }

    /**
     * Resets every filter except invisible ones, so constraints that come from hidden widgets
     * survive; it also empties the client-side list and removes the saved toggle map under
     * FILTERS.
     */
    fun reset(notify: Boolean) {
        for (filter in mFilters) {
            if (filter is InvisibleFilter) {
                continue
            }
            resetFilter(filter)
        }
        allSelectedFiltersValues.clear()
        tinyDB.remove(FILTERS)
        notifyWorld(notify)
    }

    /**
     * Resets only the filter of this type; allSelectedFiltersValues keeps its entries for it.
     */
    fun reset(notify: Boolean, type: String) {
        resetFilter(Filter.findByType(mFilters, type))
        notifyWorld(notify)
    }

    /**
     * IdNameFilter resets with mIsChangeIgnoreDefaults, other filters with plain reset; null is
     * ignored.
     */
    fun resetFilter(filter: Filter?) {
        if (filter != null) {
            if (filter is IdNameFilter<*>) {
                filter.reset(mIsChangeIgnoreDefaults)
            } else {
                filter.reset()
            }
        }
    }

    /**
     * Only a price filter drops the code directly; for every type the client-side entry is flipped
     * by updateSelectFilters before the event is posted.
     */
    fun removeFilter(filterType: String, code: String) {
        val filter = getFilterByType(filterType)
        if (filter is MinMaxPriceFilter) {
            filter.remove(code)
        }
        updateSelectFilters(filterType, code)
        notifyWorld(false)
    }

    fun getProductPriceFilter(): Pair<Int, Int>? {
        return mMinMaxPrice
    }

    /**
     * Takes the snapshot that revert restores and isChangedFilters compares against: filters,
     * product count and column count.
     */
    fun saveState() {
        Filter.copyFilters(mFilters, mPreviousSelection)
        mPreviousProductCount = mProductCount
        mPreviousColumnCount = mCurrentColumnCount
    }

    /**
     * True once setup has supplied a campaign, incoming defaults or pin entries.
     */
    fun isInitialized(): Boolean {
        return mCampaignId != null || defaultFilters != null || defaultPresettedFilters.isNotEmpty()
    }

    /**
     * Restores filters, product count and column count from the snapshot, re-saving the column
     * count when supported. allSelectedFiltersValues is not restored here.
     */
    fun revert() {
        Filter.copyFilters(mPreviousSelection, mFilters)
        if (mIsSupportedChangeColumnCount) {
            tinyDB.putInt(VIEW_COLUMN_COUNT, mPreviousColumnCount)
        }
        mProductCount = mPreviousProductCount
        mCurrentColumnCount = mPreviousColumnCount
        notifyWorld(false)
    }

    /**
     * With notify false the filters are rebuilt to a single OrderFilter, whose order comes from
     * TinyDB only while column changes are supported and is POPULARITY otherwise, and the widgets
     * are dropped. With notify true the filters and widgets stay. Both paths clear the snapshot,
     * loader, campaign, defaults, pins, counts and positions, so setup must run again before
     * another page is requested.
     */
    fun resetController(notify: Boolean) {
        if (!notify) {
            mFilters.clear()
            mFilters.add(OrderFilter())
            orderFilter.order = (
                Order.getOrderByValue(
                    if (mIsSupportedChangeColumnCount) tinyDB.getString(
                        ORDER
                    ) else null
                )
            )
            productFilters = null
            mMinMaxPrice = null
            if (isNewFilters) {
                allSelectedFiltersValues.clear()
            }
        }
        mCachedAnalyticFilters = null
        mPreviousSelection.clear()
        mPreviousColumnCount = mCurrentColumnCount
        productLoader = null
        mCampaignId = null
        campaignIdAsString = null
        showFilters = null
        defaultFilters = null
        mSearchText = null
        defaultPresettedFilters.clear()
        mProductCount = 0
        mPreviousProductCount = 0
        playerY = 0
        filterPaneY = 0
        visibleFilters.clear()
        productListAdapter?.reset()
    }

    /**
     * Returns the filter's own selected list when present, otherwise a new empty list, never null.
     */
    fun getSelectedFilterValues(filterType: String): List<String> {
        val filter = getFilterByType(filterType)
        if (filter != null) {
            val values = filter.selectedValues
            if (values != null) {
                return values
            }
        }

        return ArrayList()
    }

    fun getSelectedFilterValues(ifilterClass: Class<out IdNameFilter<*>>): List<String> {
        val filter = getFilterByImpl(ifilterClass)
        if (filter != null) {
            val values = filter.selectedValues
            if (values != null) {
                return values
            }
        }
        return ArrayList()
    }

    /**
     * Filters that are not IdNameFilter count as present; an IdNameFilter counts only while its
     * data source is not empty.
     */
    fun hasFilterByType(filterType: String?): Boolean {
        val filter = Filter.findByType(mFilters, filterType) ?: return false
        return if (filter is IdNameFilter<*>) !filter.isEmptyDataSource else true
    }

    /**
     * Compares with the snapshot and, as a side effect, resets the loader when anything differs,
     * so the next getProductListPage starts from the first page.
     */
    fun isChangedFilters(): Boolean {
        val changed =
            mPreviousSelection != mFilters || mPreviousColumnCount != mCurrentColumnCount
        if (changed) {
            productLoader?.reset()
        }
        return changed
    }

    fun isFilteredOrder(): Boolean {
        return getOrder() !== Order.POPULARITY
    }

    /**
     * Requires a widget of this type with a non-null values list; the !! operators throw
     * otherwise.
     */
    fun updateValues(productFilter: List<ProductFilterWidget.FilterItem>, filterDetailsType: String) {
        val selectedProducts = getFilterWidgetByType(filterDetailsType)!!.values
        selectedProducts!!.addValueIfNotContains(productFilter)
    }

    internal fun createRequestQueryMap(cursor: String?): Map<QueryMapMultiKey, String> {
        return createRequestQueryMap(cursor, true, null)
    }

    /**
     * Builds the query for a product request from, in turn: cursor, pin entries, defaults without
     * a live filter, widget selections, client price entries, category group and subgroup, and
     * sort. Example: cursor c1, order ASC and brand [b, a] give, after sorting and with a campaign
     * 7, campaign_id=7, brand=a, brand=b, cursor=c1, sort=price-asc.
     */
    internal fun createRequestQueryMap(cursor: String?, appendPinFilter: Boolean, additionEntrys: List<QueryMapMultiEntry>?): Map<QueryMapMultiKey, String> {
        val queryMapValues = ArrayList<QueryMapMultiEntry>()

        if (cursor != null) {
            queryMapValues.add(QueryMapMultiEntry("cursor", cursor))
        }
        // Pin entries are included only when appendPinFilter is true; the same flag also gates the
        // widget selections below.
        if (appendPinFilter && defaultPresettedFilters.isNotEmpty()) {
            queryMapValues.addAll(defaultPresettedFilters)
        }
        // A default key is sent as-is only while no live filter has that type, so defaults still
        // constrain requests made before the filter response arrives; once a filter exists its own
        // selection is sent instead.
        if (defaultFilters != null && !defaultFilters!!.isEmpty()) {
            for (key in defaultFilters!!.keys) {
                if ("group" != key && "subgroup" != key && Filter.findByType(mFilters, key) == null) {
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, key, defaultFilters!![key])
                }
            }
            // group and subgroup travel together and only while no live group filter exists,
            // because a category filter supplies both through getFilterGroupValuesForRequest.
            if (defaultFilters!!.containsKey("group") || defaultFilters!!.containsKey("subgroup")) {
                if (Filter.findByType(mFilters, "group") == null) {
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, "group", defaultFilters!!["group"])
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, "subgroup", defaultFilters!!["subgroup"])
                }
            }
        }
        if (appendPinFilter) {
            if (productFilters != null) {
                for (productFilter in productFilters!!) {
                    val filterValues = getFilterValuesForRequest(productFilter.name)
                    // A price range widget with both bounds non-zero maps each selected key, such
                    // as price-min, to the label of the widget value with that key; a null
                    // selection adds nothing and other widgets are handled in the else branch.
                    if (productFilter.widget == ProductFilterWidget.FilterWidgetType.PRICE_RANGE
                        && productFilter.minPrice != 0 && productFilter.maxPrice != 0
                    ) {
                        if (filterValues != null) {
                            for (key in filterValues) {
                                for (values in productFilter.values!!) {
                                    if (values.value == key) {
                                        queryMapValues.add(QueryMapMultiEntry(key, values.label))
                                    }
                                }
                            }
                            continue
                        }
                    } else {
                        // Selected values go under the widget name, and a widget with a pin name
                        // adds one pinName=pinValue entry whenever at least one value is selected.
                        QueryMapMultiEntry.putListIfNotNull(queryMapValues, productFilter.name!!, filterValues)
                        if (productFilter.pinName != null && filterValues != null && !filterValues.isEmpty()) {
                            queryMapValues.add(QueryMapMultiEntry(productFilter.pinName!!, productFilter.pinValue))
                        }
                    }
                }
                // Price bounds from the client-side list are added for every request with widgets,
                // even when the price widget already added them; duplicates are removed further
                // down.
                for (filterPrice in allSelectedFiltersValues) {
                    if (filterPrice.value == "price-min") {
                        queryMapValues.add(QueryMapMultiEntry("price-min", filterPrice.name))
                    }
                    if (filterPrice.value == "price-max") {
                        queryMapValues.add(QueryMapMultiEntry("price-max", filterPrice.name))
                    }
                }
            }
        }

        QueryMapMultiEntry.putListIfNotNull(queryMapValues, "group", getFilterGroupValuesForRequest(false))

        // Sort is sent only for a non-default order, so POPULARITY never appears in the request.
        if (isFilteredOrder()) {
            queryMapValues.add(QueryMapMultiEntry("sort", getOrder().value))
        }
        QueryMapMultiEntry.putListIfNotNull(queryMapValues, "subgroup", getFilterGroupValuesForRequest(true))

        if (additionEntrys != null) {
            for (value in additionEntrys) {
                queryMapValues.add(value)
            }
        }

        // Sorting by key and then value makes the result independent of the order in which entries
        // were gathered and puts identical entries next to each other.
        if (!queryMapValues.isEmpty()) {
            Collections.sort(queryMapValues, QueryMapMultiEntryComparator())
        }

        // удаляем дубли, если таковые имеются
        val nodupes = LinkedHashMap<QueryMapMultiKey, String>()
        // campaign_id is inserted first so it leads the insertion order of the LinkedHashMap.
        if (campaignIdAsString != null) {
            nodupes[QueryMapMultiKey("campaign_id")] = campaignIdAsString!!
        }
        // Duplicates are removed with QueryMapMultiEntry equality, keeping the first occurrence,
        // before each entry gets its own QueryMapMultiKey; a null value is sent as an empty
        // string.
        val sets = ArrayList<QueryMapMultiEntry>()
        for (it in queryMapValues) {
            if (!sets.contains(it)) {
                sets.add(it)
            }
        }

        for (entry in sets) {
            val key = entry.key
            nodupes[QueryMapMultiKey(key)] = entry.value ?: ""
        }
        return nodupes
    }

    fun isCampaign(): Boolean {
        return mCampaignId != null
    }

    fun getProductListAdapter(): ProductListAdapter? {
        return productListAdapter
    }

    fun getProductsRange(from: String?, to: String?): List<String>? {
        return productLoader?.getProductsRange(from, to)
    }

    /**
     * Names of all current widgets, skipping unnamed ones; null before the first filter response.
     */
    fun getAllAvailableFilterTypes(): Collection<String>? {
        val productFilters = productFilters ?: return null
        val filters: MutableList<String> = ArrayList<String>()
        for (productFilter in productFilters) {
            if (productFilter.name != null) {
                filters.add(productFilter.name!!)
            }
        }
        return filters
    }

    /**
     * Gathers the filterValues of every named widget's filter. Whether an entry is selected is
     * read from its own isSelected by callers such as checkSelectedOverMax.
     */
    fun getAllSelectedFilterValues(): List<FilterValue> {
        val filters: MutableList<FilterValue> = ArrayList()
        val availableFilterTypes = getAllAvailableFilterTypes() ?: return filters
        for (selectedAvailableFilterType in availableFilterTypes) {
            val values = getFilterValues(selectedAvailableFilterType)
            values?.let{filters.addAll(it)}
        }
        return filters
    }

    fun getAllSelectedFilterValuesUpdated(): MutableList<FilterValue> {
        return allSelectedFiltersValues
    }

    fun getAllSelectedFilterValuesByType(type: String): List<FilterValue> {
        val filters: MutableList<FilterValue> = ArrayList<FilterValue>()
        val availableFilterTypes = getAllAvailableFilterTypes() ?: return filters
        for (selectedAvailableFilterType in availableFilterTypes) {
            if (selectedAvailableFilterType == type) {
                getFilterValues(selectedAvailableFilterType)?.let{filters.addAll(it)}
            }
        }
        return filters
    }

    /**
     * Like getAllSelectedFilterValues but skips widgets with no type or with the invisible type,
     * so hidden constraints never reach the UI list.
     */
    fun getAllVisibleSelectedFilterValues(): List<FilterValue> {
        val filters: MutableList<FilterValue> = ArrayList<FilterValue>()
        val availableFilterTypes = getAllAvailableFilterTypes() ?: return filters
        for (selectedAvailableFilterType in availableFilterTypes) {
            val filterWidget = getFilterWidgetByType(selectedAvailableFilterType) ?: continue
            if (filterWidget.widget == null || filterWidget.widget == ProductFilterWidget.FilterWidgetType.INVISIBLE_FILTER) {
                continue
            }
            getFilterValues(selectedAvailableFilterType)?.let { filters.addAll(it) }
        }
        return filters
    }

    /**
     * Brings allSelectedFiltersValues in line with the visible filters and returns that same list,
     * not a copy. For each non-title value the last entry with the same value, matched across all
     * widgets, is looked up: a selected value missing from the list is added and an unselected one
     * found in it is removed. Before the first response the list is returned unchanged.
     */
    fun getAllVisibleSelectedFilterValuesClient(): List<FilterValue> {
        val availableFilterTypes = getAllAvailableFilterTypes() ?: return allSelectedFiltersValues
        for (selectAvailableFilterType in availableFilterTypes) {
            val filterWidget = getFilterWidgetByType(selectAvailableFilterType)
            if (filterWidget == null || filterWidget.widget == null || filterWidget.widget == ProductFilterWidget.FilterWidgetType.INVISIBLE_FILTER) {
                continue
            }
            val values = getFilterValues(selectAvailableFilterType) ?: continue
            for (filter in values) {
                if (filter.isTitle) continue
                var index = -1
                var found = false
                for (i in allSelectedFiltersValues.indices) {
                    if (filter.value == allSelectedFiltersValues[i].value) {
                        found = true
                        index = i
                    }
                }
                if (!found && filter.isSelected) {
                    allSelectedFiltersValues.add(filter)
                    continue
                }
                if (found && !filter.isSelected) {
                    allSelectedFiltersValues.removeAt(index)
                }
            }
        }
        return allSelectedFiltersValues
    }

    /**
     * Named widgets of the toggle type, or an empty list before the first response.
     */
    val toogleFilters: List<ProductFilterWidget>
        get() {
            val productFilters = productFilters ?: return emptyList()
            val filters = ArrayList<ProductFilterWidget>()
            for (filter in productFilters) {
                if (filter.name == null) {
                    continue
                }
                if (filter.widget == ProductFilterWidget.FilterWidgetType.TOOGLE) {
                    filters.add(filter)
                }
            }
            return filters
        }

    fun getFilterValues(type: String?): List<FilterValue>? {
        return getFilterByType(type)?.filterValues
    }

    /**
     * Names of the named widgets that are not toggles; checkSelectedOverMax sums selections over
     * these, so toggles never count toward the limit.
     */
    fun getAvailableFilterTypes(): Collection<String>? {
        val productFilterWidget = productFilters ?: return null
        val products: MutableList<ProductFilterWidget> = ArrayList<ProductFilterWidget>()
        for (productFilter in productFilterWidget) {
            if (productFilter.name == null) {
                continue
            }
            if (productFilter.widget != ProductFilterWidget.FilterWidgetType.TOOGLE) {
                products.add(productFilter)
            }
        }
        val filters: MutableList<String> = ArrayList<String>()
        for (productFilter in products) {
            if (productFilter.name != null) {
                filters.add(productFilter.name!!)
            }
        }
        return filters
    }

    fun unregisterProductList(productListView: NewProductListView) {
        mRegisteredProductListView.remove(productListView.productListId)
    }

    fun registerProductList(productListView: NewProductListView) {
        val productListId = productListView.productListId
        if (!mRegisteredProductListView.contains(productListId)) {
            mRegisteredProductListView.add(productListView.productListId)
        }
    }

    /**
     * True when any id other than this view's is registered. Example: registered [A, B] asked for
     * A gives 1 remaining, so true; registered [A] asked for A gives false.
     */
    fun hasRegisteredOtherProductList(productListView: NewProductListView): Boolean {
        var registeredCount = mRegisteredProductListView.size
        val productListIdIndex = mRegisteredProductListView.indexOf(productListView.productListId)
        if (productListIdIndex != -1) {
            registeredCount--
        }
        return registeredCount > 0
    }

    /**
     * A loader must exist, through setup or setProductLoader, or the !! throws; isReset makes the
     * loader start over before returning its page.
     */
    fun getProductListPage(isReset: Boolean): Observable<ProductList> {
        if (isReset) productLoader?.reset()
        return this.productLoader!!.getProductList()
    }

    /**
     * The profile's cache segment is sent with the items, and the campaign id may be null for a
     * plain listing.
     */
    fun getProductInfoList(itemsIds: List<String>): Observable<ProductInfoList> {
        val profileInfo = mProfileController.userProfileInfo
        val segment = profileInfo?.cache_segment
        return mRestApi.getProductInfo(mCampaignId, itemsIds, segment)
    }

    /**
     * Requests the filter widgets for the loader's current query on the IO scheduler and handles
     * the result on the main thread. Success applies the widgets through setProductFilters and
     * then posts OnCompleteUpdateProductFilter; failure posts RequestProductFiltersErrorEvent with
     * the error text. Without a loader the query map passed is null.
     */
    fun updateAvailableFilter() {
        val observer = object : Observer<NewProductFilters> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                EventBus.postToUi(RequestProductFiltersErrorEvent(this@FilterController, e.toString()))
            }

            override fun onNext(productFilters: NewProductFilters) {
                setProductFilters(productFilters)
                EventBus.postToUi(OnCompleteUpdateProductFilter(this@FilterController))
            }
        }
        mRestApi.getProductFiltersV2(productLoader?.createRequestQueryMapForFilters())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Maps each set filter type to its selected values. A price filter with both bounds non-zero
     * is written instead as price-min and price-max, each holding the price stored in the
     * client-side list.
     */
    fun getFiltersForAnalitycs(): HashMap<String, List<String>> {
        val analiticFilters = HashMap<String, List<String>>()
        for (filter in mFilters) {
            if (isFiltered(filter.type)) {
                if (filter is MinMaxPriceFilter) {
                    if (filter.minPrice != 0 && filter.maxPrice != 0) {
                        for (filterSelectedValues in allSelectedFiltersValues) {
                            if (filterSelectedValues.value == "price-min") {
                                analiticFilters["price-min"] = listOf(filterSelectedValues.name!!)
                            }
                            if (filterSelectedValues.value == "price-max") {
                                analiticFilters["price-max"] = listOf(filterSelectedValues.name!!)
                            }
                        }
                        continue
                    }
                }
                analiticFilters[filter.type!!] = getSelectedFilterValues(filter.type!!)
            }
        }
        return analiticFilters
    }

    fun getPromoFilters() : ProductFilterWidget? {
        val filterWidgetByType = productFilters ?: return null
        for (filter in filterWidgetByType) {
            if (filter.name == PROMO) {
                return filter
            }
        }
        return null
    }

    /**
     * Builds a JSON object by hand from every set filter and a non-default order, and caches it
     * until notifyWorld(true) or resetController. Example: a brand filter with [a, b] appends
     * "brand":["a","b"]; the trailing comma after the last value is removed by deleteCharAt before
     * "]". Nothing set gives an empty string, which is cached as well.
     */
    val filtersJsonForAnalytics: String
        get() {
            if (mCachedAnalyticFilters != null) {
                return mCachedAnalyticFilters!!
            }
            val sbAnalyticsFilter = StringBuilder()
            for (filter in mFilters) {

                if (isFiltered(filter.type)) {

                    if (sbAnalyticsFilter.isNotEmpty()) {
                        sbAnalyticsFilter.append(",")
                    }

                    if (filter is MinMaxPriceFilter) {
                        if (filter.minPrice != 0 && filter.maxPrice != 0) {
                            for (filterSelectedValues in allSelectedFiltersValues) {
                                if (filterSelectedValues.value == "price-min") {
                                    // deleteCharAt takes the builder length after the preceding
                                    // appends, so it removes the comma just appended and the entry
                                    // reads "price-min":["100"].
                                    sbAnalyticsFilter.append("\"")
                                        .append("price-min")
                                        .append("\":[").append("\"")
                                        .append(filterSelectedValues.name)
                                        .append("\",")
                                        .deleteCharAt(sbAnalyticsFilter.length - 1)
                                        .append("]")
                                    // A comma follows the price-min entry only when the
                                    // client-side list holds more than one entry, so a following
                                    // price-max entry stays separated.
                                    if (allSelectedFiltersValues.size > 1) {
                                        sbAnalyticsFilter.append(",")
                                    }
                                }
                                if (filterSelectedValues.value == "price-max") {
                                    sbAnalyticsFilter.append("\"")
                                            .append("price-max")
                                            .append("\":[")
                                            .append("\"")
                                            .append(filterSelectedValues.name)
                                            .append("\",")
                                            .deleteCharAt(sbAnalyticsFilter.length - 1)
                                            .append("]")
                                }
                            }
                            continue
                        }
                    }

                    sbAnalyticsFilter.append("\"")
                            .append(filter.type)
                            .append("\":[")

                    for (value in getSelectedFilterValues(filter.type!!)) {
                        sbAnalyticsFilter.append("\"").append(value).append("\",")
                    }
                    sbAnalyticsFilter.deleteCharAt(sbAnalyticsFilter.length - 1)
                            .append("]")
                }
            }

            if (isFilteredOrder()) {

                if (sbAnalyticsFilter.isNotEmpty()) {
                    sbAnalyticsFilter.append(",")
                }

                sbAnalyticsFilter.append("\"")
                        .append(orderFilter.type)
                        .append("\":[\"")
                        .append(getOrder().value)
                        .append("\"]")
            }

            // Braces are added only around a non-empty body, so "no filters" stays an empty string
            // rather than "{}".
            if (sbAnalyticsFilter.isNotEmpty()) {
                sbAnalyticsFilter.insert(0, "{")
                sbAnalyticsFilter.append("}")
            }

            mCachedAnalyticFilters = sbAnalyticsFilter.toString()
            return mCachedAnalyticFilters!!
        }

    @JvmOverloads
    fun getSelectedFiltersQueryUrl(toShare: Boolean = false): String? {
        val builder = Uri.parse("https://host.ua/").buildUpon()
        // With no filters only the pending defaults, plus q when sharing, are written.
        if (mFilters.isEmpty()) {
            if (defaultFilters != null && !defaultFilters!!.isEmpty()) {
                for (params in defaultFilters!!.keys) {
                    val defValues = defaultFilters!![params]!!
                    for (pos in defValues.indices) {
                        builder.appendQueryParameter(params, defValues[pos])
                    }
                }
            }
            // append search
            if (toShare && !TextUtils.isEmpty(mSearchText)) {
                builder.appendQueryParameter("q", mSearchText)
            }
            return if (toShare) builder.build().encodedQuery else builder.build().query
        }
        val queryMapValues: ArrayList<QueryMapMultiEntry> = ArrayList<QueryMapMultiEntry>()
        if (defaultFilters != null && !defaultFilters!!.isEmpty()) {
            for (key in defaultFilters!!.keys) {
                if ("group" != key && "subgroup" != key && Filter.findByType(mFilters, key) == null) {
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, key, defaultFilters!![key])
                }
            }
            if (defaultFilters!!.containsKey("group") || defaultFilters!!.containsKey("subgroup")) {
                if (Filter.findByType(mFilters, "group") == null) {
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, "group", defaultFilters!!["group"])
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, "subgroup", defaultFilters!!["subgroup"])
                }
            }
        }

        if (productFilters != null) {
            for (productFilter in productFilters!!) {
                val filterValues = getFilterValuesForRequest(productFilter.name)
                // For a price range with both bounds non-zero the bounds come from the client-side
                // list rather than the widget values; each such widget adds them again.
                if (productFilter.widget == ProductFilterWidget.FilterWidgetType.PRICE_RANGE
                        && productFilter.minPrice != 0 && productFilter.maxPrice != 0) {
                    for (filter in allSelectedFiltersValues) {
                        if (filter.value == "price-min") {
                            queryMapValues.add(QueryMapMultiEntry("price-min", filter.name))
                        }
                        if (filter.value == "price-max") {
                            queryMapValues.add(QueryMapMultiEntry("price-max", filter.name))
                        }
                    }
                } else {
                    QueryMapMultiEntry.putListIfNotNull(queryMapValues, productFilter.name!!, filterValues)
                    if (filterValues != null && !filterValues.isEmpty()) {
                        if (productFilter.pinName != null) {
                            queryMapValues.add(QueryMapMultiEntry(productFilter.pinName!!, productFilter.pinValue))
                        }
                    }
                }
            }
        }
        QueryMapMultiEntry.putListIfNotNull(queryMapValues, "group", getFilterGroupValuesForRequest(false))

        if (isFilteredOrder()) {
            queryMapValues.add(QueryMapMultiEntry("sort", getOrder().value))
        }
        QueryMapMultiEntry.putListIfNotNull(queryMapValues, "subgroup", getFilterGroupValuesForRequest(true))

        for (entical in queryMapValues) {
            builder.appendQueryParameter(entical.key, entical.value)
        }
        // append search
        if (toShare && !TextUtils.isEmpty(mSearchText)) {
            builder.appendQueryParameter("q", mSearchText)
        }
        return if (toShare) builder.build().encodedQuery else builder.build().query
    }

    //use CATEGORIES
    private fun getFilterGroupValuesForRequest(otherWay: Boolean): List<String>? {
        // otherWay false gives the top-level group values: a top-level item adds its own value and
        // a child adds its parent's, each only once. otherWay true gives the values of selected
        // children, leaving out FakeSubGroupFilterItem. Example: selected shirts under clothes and
        // the fake item under shoes give [clothes, shoes] and [shirts]. An empty result becomes
        // null so nothing is sent.
        val categoryFilter = getFilterByImpl(CategoryFilter::class.java) as? CategoryFilter ?: return null
        if (!categoryFilter.isSet) return null
        val params_group: MutableList<String> = ArrayList<String>()
        for (selectedFilterItem in categoryFilter.getSelectedFilterItems()) {
            if (TextUtils.isEmpty(selectedFilterItem.value)) continue
            if (otherWay) {
                if (selectedFilterItem.parent != null && selectedFilterItem !is FakeSubGroupFilterItem) {
                    params_group.add(selectedFilterItem.value!!)
                }
                continue
            }
            if (selectedFilterItem.parent == null) {
                if (!params_group.contains(selectedFilterItem.value)) {
                    params_group.add(selectedFilterItem.value!!)
                }
            } else if (!params_group.contains(selectedFilterItem.parent!!.value)) {
                params_group.add(selectedFilterItem.parent!!.value!!)
            }
        }
        return if (params_group.isEmpty()) null else params_group
    }

    fun setMaxFiltersCount(count: Int) {
        configMaxSelectFilters = count
    }

    fun isNewFilters(isNew: Boolean) {
        isNewFilters = isNew
    }

    /**
     * Needs the current activity from MainApplication; without one no dialog is shown and nothing
     * else happens.
     */
    private fun showMaxFiltersCountDialog(count: Int) {
        val activity = (mApplication as MainApplication).currentActivity ?: return
        MaterialDialog.Builder(activity)
            .title(R.string.attention)
            .content(mApplication.getString(R.string.max_filters_count_message, count))
            .positiveText(R.string.dialog_agree)
            .show()
    }

    /**
     * Tells whether the selection would exceed the limit. It counts the selected non-title entries
     * of filterValues plus added, plus getFilterSelectedCount of every other non-toggle type.
     * Example: limit 5, 3 here and 3 elsewhere give 6, so true. A limit of zero or less, a null
     * argument or no widgets yet gives false.
     */
    fun checkSelectedOverMax(filterType: String?, filterValues: List<FilterValue>?, added: Int = 0): Boolean {
        val maxSelectFilters = if (isNewFilters) configMaxSelectFilters else FirebaseHelper.maxSelectFilters().toInt()
        if (maxSelectFilters > 0 && filterType != null && filterValues != null) {
            var selectedCount = 0
            for (filter in filterValues) {
                if (filter.isSelected
                    && !filter.isTitle
                ) {
                    selectedCount++
                }
            }
            selectedCount += added
            var selectedByType = 0
            val availableFilterTypes = getAvailableFilterTypes() ?: return false
            for (s in availableFilterTypes) {
                if (s != filterType) {
                    selectedByType += getFilterSelectedCount(s)
                }
            }
            val allSelected = selectedCount + selectedByType
            return maxSelectFilters < allSelected
        }
        return false
    }

    fun showMaxFiltersReachedDialog() {
        val maxSelectFilters = if (isNewFilters) configMaxSelectFilters else FirebaseHelper.maxSelectFilters().toInt()
        showMaxFiltersCountDialog(maxSelectFilters)
    }

    /**
     * Applies the exclusive toggle without any limit check; the sold-hide toggle's new state is
     * saved so it is reapplied by setProductFilters.
     */
    fun toggleValueFilterExclusive(filterType: String, value: String) {
        val filter = getFilterByType(filterType)
        filter?.toggleExlusive(value)
        if (SOLD == filterType) {
            saveToogleFilter(filterType, filter?.isSet ?: false)
        }
        updateSelectFilters(filterType, value)
        notifyWorld(false)
    }

    /**
     * When over the limit, the dialog is shown and an unchanged event is posted without toggling
     * anything; otherwise the value is toggled, sold-hide is saved, and the client-side list is
     * updated before the event.
     */
    fun toggleValueFilter(filterType: String, value: String) {
        if (checkSelectedOverMax(filterType, getAllSelectedFilterValues())) {
            showMaxFiltersReachedDialog()
            notifyWorld(false)
            return
        }
        val filter = getFilterByType(filterType)
        filter?.toggle(value)
        if (SOLD == filterType) {
            saveToogleFilter(filterType, filter?.isSet ?: false)
        }
        updateSelectFilters(filterType, value)
        notifyWorld(false)
    }

    /**
     * Flips the client-side entry with this widget and value, then resyncs the type's current
     * values. Invisible widgets and types without a widget stop after the flip, and whether the
     * flip happened is passed on as force.
     */
    fun updateSelectFilters(filterType: String, value: String) {
        var currentFilterUpdated = false
        for (allSelectedFilters in allSelectedFiltersValues) {
            if (allSelectedFilters.widget == filterType && allSelectedFilters.value == value) {
                allSelectedFilters.isSelected = !allSelectedFilters.isSelected
                currentFilterUpdated = true
            }
        }
        // INVISIBLE
        val filterWidget = getFilterWidgetByType(filterType) ?: return
        if (filterWidget.widget == null || filterWidget.widget == ProductFilterWidget.FilterWidgetType.INVISIBLE_FILTER) {
            return
        }
        val values = getFilterValues(filterType) ?: return
        updateSelectFilters(values, currentFilterUpdated)
    }

    /**
     * For each value: unless force is set, matching client entries with the same widget and value
     * are flipped; a selected value is added unless an equal selected entry is already there, and
     * an empty list is seeded with the value first, so it is not added twice. After each value,
     * every unselected entry is removed.
     */
    fun updateSelectFilters(allFilterValues: List<FilterValue>, force: Boolean) {
        for (filterValues in allFilterValues) {
            var canAdd = true
            if (!force) {
                for (allSelectedFilters in allSelectedFiltersValues) {
                    if (allSelectedFilters.widget == filterValues.widget) {
                        if (allSelectedFilters.value == filterValues.value) {
                            allSelectedFilters.isSelected = !allSelectedFilters.isSelected
                        }
                    }
                }
            }
            if (filterValues.isSelected) {
                if (allSelectedFiltersValues.isEmpty()) {
                    allSelectedFiltersValues.add(filterValues)
                }
                for (allSelectedFilters in allSelectedFiltersValues) {
                    if (allSelectedFilters.widget == filterValues.widget) {
                        if (allSelectedFilters.value == filterValues.value) {
                            if (allSelectedFilters.isSelected && filterValues.isSelected) {
                                canAdd = false
                            }
                        }
                    }
                }
                if (canAdd) {
                    allSelectedFiltersValues.add(filterValues)
                }
            }
            val removeFilters: MutableList<FilterValue> = ArrayList<FilterValue>()
            for (allFilterValue in allSelectedFiltersValues) {
                if (!allFilterValue.isSelected) {
                    removeFilters.add(allFilterValue)
                }
            }
            allSelectedFiltersValues.removeAll(removeFilters)
        }
    }

    /**
     * Checks the limit first and, when over it, shows the dialog and posts an unchanged event. For
     * widgets backed by a full-list API, the chosen values are converted to FilterItems and added
     * to the widget when missing, so values picked from the full list also appear there. The
     * filter then takes the values and the client-side list is resynced.
     */
    fun updateFilterValues(filterType: String, filterValues: List<FilterValue>?) {
        val max = if (isNewFilters) configMaxSelectFilters else FirebaseHelper.maxSelectFilters().toInt()

        if (checkSelectedOverMax(filterType, filterValues)) {
            showMaxFiltersCountDialog(max)
            notifyWorld(false)
            return
        }
        val filter = getFilterByType(filterType)
        if (filter != null) {
            val getWidgetFormServer = getFilterWidgetByType(filterType)

            if (getWidgetFormServer?.fullListApi != null) {
                val filterItems: MutableList<ProductFilterWidget.FilterItem> = ArrayList<ProductFilterWidget.FilterItem>()
                if (filterValues != null) {
                    for (filterValue in filterValues) {
                        val filterItem = ProductFilterWidget.FilterItem()

                        filterItem.type = filterType

                        filterItem.code = filterValue.value
                        filterItem.label = (filterValue.name)

                        filterItem.value = filterValue.value
                        filterItem.doc_count = filterValue.count
                        filterItems.add(filterItem)
                    }
                }
                getWidgetFormServer.values!!.addValueIfNotContains(filterItems)
            }

            filter.updateFilterValues(filterValues)
            updateSelectFilters(filter.filterValues, false)
        }
        notifyWorld(false)
    }

    /**
     * Writes a map holding only this one entry, so any earlier entry stored under FILTERS is
     * replaced.
     */
    private fun saveToogleFilter(filterType: String, set: Boolean) {
        val filters: MutableMap<String?, String?> = LinkedHashMap()
        filters[filterType] = set.toString()
        tinyDB.putMap(FILTERS, filters)
    }

    /**
     * A missing map or key reads as false; otherwise the stored string is parsed, so only "true",
     * in any letter case, gives true.
     */
    private fun getSavedToogleFilter(filterType: String): Boolean {
        val savedFilters = tinyDB.getMap(FILTERS)
        if (savedFilters == null || !savedFilters.containsKey(filterType)) {
            return false
        }
        return savedFilters[filterType].toBoolean()
    }

    private fun setProductCountFilter(count: Int) {
        mProductCount = count.toLong()
    }

    /**
     * The unchecked cast lets any IdNameFilter take FilterItem data. With a campaign, when
     * updateSelectedIncorrectValues returns true a changed event is posted through EventBus.post
     * rather than postToUi.
     */
    private fun setFilterDataSource(
        filter: IdNameFilter<*>,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ) {
        @Suppress("UNCHECKED_CAST")
        (filter as IdNameFilter<ProductFilterWidget.FilterItem>).setDataSource(productFilter)
        if (mCampaignId != null && filter.updateSelectedIncorrectValues()) {
            EventBus.post(FiltersChangedEvent(this, true))
        }
    }

    /**
     * Non-empty data creates the filter or replaces its data. Empty data removes a filter whose
     * data source is already empty and otherwise hands it the empty list. Null data removes it.
     */
    private fun setMenuFilter(filterType: String?, productFilter: List<out ProductFilterWidget.FilterItem>?) {
        val filter = getFilterByType(filterType)
        if (productFilter != null) {
            if (!productFilter.isEmpty()) {
                if (filter == null) {
                    mFilters.add(createMenuFilter(filterType, productFilter))
                } else {
                    setFilterDataSource(filter, productFilter)
                }
            } else {
                if (filter != null) {
                    if (filter.isEmptyDataSource) {
                        mFilters.remove(filter)
                    } else {
                        setFilterDataSource(filter, productFilter)
                    }
                }
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }


    /**
     * Toggles are plain IdNameFilters; empty or null data removes the existing filter.
     */
    private fun setToogleFilter(filterType: String?, productFilter: List<out ProductFilterWidget.FilterItem>?) {
        val filter = getFilterByType(filterType)
        if (productFilter != null && !productFilter.isEmpty()) {
            if (filter == null) {
                mFilters.add(initDefaultFilters(IdNameFilter(filterType, productFilter)))
            } else {
                setFilterDataSource(filter, productFilter)
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }


    /**
     * Colour labels and swatches come from resources named "filter_" plus the value. Example:
     * value red looks up string filter_red and color filter_red, and the raw value is used as the
     * label when the string is missing. varicoloured gets a label but no colour.
     */
    private fun setColorFilter(filterType: String?, productColors: List<out ProductFilterWidget.FilterItem>?) {
        if (productColors != null) {
            val resources = mApplication.resources
            for (returnValue in productColors) {
                var idi = resources
                    .getIdentifier("filter_" + returnValue.value, "string", mApplication.packageName)
                returnValue.mName = if (idi > 0) resources.getString(idi) else returnValue.value
                if ("varicoloured" != returnValue.value) {
                    idi = resources
                        .getIdentifier("filter_" + returnValue.value, "color", mApplication.packageName)
                    if (idi > 0) {
                        returnValue.mColor = resources.getColor(idi)
                    }
                }
            }
        }
        val filter = getFilterByType(filterType)
        if (productColors != null && !productColors.isEmpty()) {
            if (productColors.size >= 1) {
                if (filter == null) {
                    mFilters.add(createColorFilter(filterType, productColors))
                } else {
                    setFilterDataSource(filter, productColors)
                }
            } else {
                if (filter != null) {
                    if (filter.isEmptyDataSource) {
                        mFilters.remove(filter)
                    } else {
                        setFilterDataSource(filter, productColors)
                    }
                }
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }

    /**
     * Lists, static lists and price ranges with a zero bound use a plain IdNameFilter; empty or
     * null data removes it.
     */
    private fun setBaseFilter(filterType: String?, productFilter: List<out ProductFilterWidget.FilterItem>?) {
        val filter = getFilterByType(filterType)
        if (productFilter != null && !productFilter.isEmpty()) {
            if (filter == null) {
                mFilters.add(initDefaultFilters(IdNameFilter(filterType, productFilter)))
            } else {
                setFilterDataSource(filter, productFilter)
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }

    private fun setInvisibleFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ) {
        val filter = getFilterByType(filterType)
        if (productFilter != null && !productFilter.isEmpty()) {
            if (filter == null) {
                mFilters.add(createInvisibleFilter(filterType, productFilter))
            } else {
                setFilterDataSource(filter, productFilter)
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }


    /**
     * min and max are used only when the filter is first created; an existing filter just gets the
     * new items.
     */
    private fun setPriceFilter(
        filterType: String?,
        min: Int,
        max: Int,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ) {
        val filter = getFilterByType(filterType)
        if (productFilter != null && !productFilter.isEmpty()) {
            if (filter == null) {
                mFilters.add(createPriceFilter(filterType, min, max, productFilter))
            } else {
                setFilterDataSource(filter, productFilter)
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }

    /**
     * Flattens the category tree first and keeps a filter only when at least two flattened items
     * have no subgroup. Example: one group with no subgroups flattens to itself plus one fake
     * child, which counts 1, so no new filter is made; a group with two subgroups counts 2.
     */
    private fun setCategoryFilter(
        filterType: String?,
        categories: List<out ProductFilterWidget.FilterItem>?
    ) {
        val productFilters: MutableList<ProductFilterWidget.FilterItem> =
            ArrayList<ProductFilterWidget.FilterItem>()
        if (categories != null) {
            for (groupFilter in categories) {
                covertCategoriesToList(productFilters, groupFilter)
            }
        }

        val filter = getFilterByType(filterType)
        if (!productFilters.isEmpty()) {
            // list without enpty
            var count = 0
            for (filterItem in productFilters) {
                if (filterItem.subgroup == null) {
                    count++
                    if (count > 1) {
                        break
                    }
                }
            }
            if (count > 1) {
                if (filter == null) {
                    mFilters.add(createCategoryFilter(filterType, productFilters))
                } else {
                    setFilterDataSource(filter, productFilters)
                }
            } else {
                if (filter != null) {
                    if (filter.isEmptyDataSource) {
                        mFilters.remove(filter)
                    } else {
                        setFilterDataSource(filter, productFilters)
                    }
                }
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }

    /**
     * Adds each node before its children and sets every child's parent. A top-level group without
     * subgroups gets one FakeSubGroupFilterItem with its value and count as its only child, so it
     * can be chosen like a subgroup. The passed items are changed in place.
     */
    private fun covertCategoriesToList(
        categoryList: MutableList<ProductFilterWidget.FilterItem>,
        groupFilter: ProductFilterWidget.FilterItem
    ) {
        categoryList.add(groupFilter)
        if (groupFilter.subgroup == null || groupFilter.subgroup!!.isEmpty()) {
            if (groupFilter.parent == null) {
                // a top-level group without subgroups gets a selectable fake subgroup of itself
                val subGroupFilterItem = FakeSubGroupFilterItem()
                subGroupFilterItem.value = (groupFilter.value)
                subGroupFilterItem.doc_count = groupFilter.doc_count
                subGroupFilterItem.parent = groupFilter
                groupFilter.subgroup = ArrayList()
                (groupFilter.subgroup as MutableList<ProductFilterWidget.FilterItem>).add(subGroupFilterItem)
                categoryList.add(subGroupFilterItem)
            }
        } else {
            for (subgroup in groupFilter.subgroup!!) {
                subgroup.parent = (groupFilter)
                covertCategoriesToList(categoryList, subgroup)
            }
        }
    }

    /**
     * Used only when the first item has a non-empty sizes list; otherwise the data counts as null
     * and the filter is removed. Each group with sizes becomes a title item followed by its sizes,
     * with parents set, a group with an empty list is dropped, and a group without a list is kept
     * as is. Example: [Tops{S, M}, Shoes{}] becomes [Tops, S, M].
     */
    private fun setSizeFilter(filterType: String?, productSizes: List<out ProductFilterWidget.FilterItem>?) {
        var productSizes = productSizes
        if (productSizes != null && !productSizes.isEmpty() && productSizes[0].sizes != null && !productSizes[0].sizes!!.isEmpty()) {
            //new list
            val filters: MutableList<ProductFilterWidget.FilterItem> = ArrayList(productSizes)
            //cobwert
            val filterItems: MutableList<ProductFilterWidget.FilterItem> =
                ArrayList<ProductFilterWidget.FilterItem>()
            for (productSizeGroup in filters) {
                if (productSizeGroup.sizes != null) {
                    for (productSize in productSizeGroup.sizes!!) {
                        productSize.parent = (productSizeGroup)
                    }
                    if (!productSizeGroup.sizes!!.isEmpty()) {
                        //add title filter
                        filterItems.add(productSizeGroup)
                        //add all sizes
                        filterItems.addAll(productSizeGroup.sizes!!)
                    }
                } else {
                    filterItems.add(productSizeGroup)
                }
            }
            productSizes = filterItems
        } else {
            productSizes = null
        }
        val filter = getFilterByType(filterType)
        if (productSizes != null && !productSizes.isEmpty()) {
            // list without enpty
            var count = 0
            // Counts items whose isTitle is false, stopping at two; one such item is enough to
            // keep or create the filter.
            for (filterItem in productSizes) {
                if (!filterItem.isTitle) {
                    count++
                    if (count > 1) {
                        break
                    }
                }
            }
            if (count >= 1) {
                if (filter == null) {
                    mFilters.add(createSizeFilter(filterType, productSizes))
                } else {
                    setFilterDataSource(filter, productSizes)
                }
            } else {
                if (filter != null) {
                    if (filter.isEmptyDataSource) {
                        mFilters.remove(filter)
                    } else {
                        setFilterDataSource(filter, productSizes)
                    }
                }
            }
        } else {
            if (filter != null) {
                mFilters.remove(filter)
            }
        }
    }


    /**
     * Applies a filter response. A null response clears the widgets only. Otherwise it stores
     * widgets and product count and routes each widget to the set*Filter method for its type,
     * where a price range with a zero bound is handled as a plain list. It then reapplies the
     * saved sold-hide toggle and finally resyncs and discards setup defaults.
     */
    private fun setProductFilters(productFilters: NewProductFilters?) {
        if (productFilters == null) {
            this.productFilters = null
            return
        }
        this.productFilters =
            productFilters.convertToProductFilterWidgets()?.toMutableList()
        if (this.productFilters == null) return
        setProductCountFilter(productFilters.count)

        for (filter in this.productFilters!!) {

            val widget = filter.widget
            if (widget != null) {
                when (widget) {
                    FilterWidgetType.COLOR_PICKER -> setColorFilter(filter.name, filter.values)
                    FilterWidgetType.MENU, FilterWidgetType.FULLMENU -> setMenuFilter(
                        filter.name,
                        filter.values
                    )

                    FilterWidgetType.PRICE_RANGE -> if (filter.minPrice == 0 || filter.maxPrice == 0) {
                        setBaseFilter(filter.name, filter.values)
                    } else {
                        setPriceFilter(filter.name, filter.minPrice, filter.maxPrice, filter.values)
                    }

                    FilterWidgetType.LIST, FilterWidgetType.STATIC_LIST -> setBaseFilter(filter.name, filter.values)
                    FilterWidgetType.TREE_LIST -> setCategoryFilter(filter.name, filter.values)
                    FilterWidgetType.INVISIBLE_FILTER -> setInvisibleFilter(filter.name, filter.values)
                    FilterWidgetType.TOOGLE -> {
                        setToogleFilter(filter.name, filter.values)
                    }

                    FilterWidgetType.SIZE_PICKER -> setSizeFilter(filter.name, filter.values)
                    else -> {}
                }
            }
        }

        // When sold-hide was saved as on, the filter exists and is not set, the first value of the
        // sold-hide toggle widget is toggled and a changed event is posted, so the stored choice
        // carries over to new listings.
        if (getSavedToogleFilter(SOLD) && hasFilterByType(SOLD)) {
            val filterByType = getFilterByType(SOLD)
            if ((filterByType == null) || !filterByType.isSet) {
                for (filterWidget in this.productFilters!!) {
                    if (filterWidget.widget == FilterWidgetType.TOOGLE && SOLD == filterWidget.name) {
                        val filterType = filterWidget.name!!
                        val valueType = filterWidget.values!![0].value!!
                        toggleValueFilter(filterType, valueType)
                        EventBus.post(FiltersChangedEvent(this, true))
                    }
                }
            }
        }
        // With no defaults pending there is nothing to sync, and an empty map is normalised to
        // null.
        if (defaultFilters == null || defaultFilters!!.isEmpty()) {
            defaultFilters = null
            return
        }
        // The defaults were applied as the filters were built above; this copies the resulting
        // visible selections into the client-side list.
        updateSelectFilters(getAllVisibleSelectedFilterValues(), false)
        if (!isFilteredDefaultFilters) {
            EventBus.post(FiltersChangedEvent(this, true))
        }
        // Clearing here makes setup defaults apply to the first filter response only.
        defaultFilters = null
    }

    private fun createPriceFilter(
        filterType: String?,
        minPrice: Int,
        maxPrice: Int,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = MinMaxPriceFilter(filterType, minPrice, maxPrice, productFilter)
        return initDefaultPriceFilters(filter)
    }

    /**
     * A filter of type group takes subgroup defaults as its values and group defaults as parent
     * values; other category types use the plain per-type defaults.
     */
    private fun createCategoryFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = CategoryFilter(filterType, productFilter)
        if ("group" == filter.type) {
            if (defaultFilters != null) {
                if (defaultFilters!!.containsKey("subgroup")) {
                    filter.setDefaultValues(defaultFilters!!["subgroup"])
                }
                if (defaultFilters!!.containsKey("group")) {
                    filter.setDefaultParentValues(defaultFilters!!["group"])
                }
            }
            return filter
        }
        return initDefaultFilters(filter)
    }

    private fun createColorFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = ColorFilter(filterType, productFilter)
        return initDefaultFilters(filter)
    }

    private fun createInvisibleFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = InvisibleFilter(filterType, productFilter)
        return initDefaultFilters(filter)
    }

    private fun createSizeFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = SizeFilter(filterType, productFilter)
        return initDefaultFilters(filter)
    }

    private fun createMenuFilter(
        filterType: String?,
        productFilter: List<out ProductFilterWidget.FilterItem>?
    ): IdNameFilter<ProductFilterWidget.FilterItem> {
        val filter = MenuFilter(filterType, productFilter)
        return initDefaultFilters(filter)
    }

    /**
     * Applies the defaults stored under the filter's own type, if any.
     */
    private fun initDefaultFilters(filter: IdNameFilter<ProductFilterWidget.FilterItem>): IdNameFilter<ProductFilterWidget.FilterItem> {
        if (defaultFilters != null) {
            if (defaultFilters!!.containsKey(filter.type)) {
                filter.setDefaultValues(defaultFilters!![filter.type])
            }
        }
        return filter
    }

    /**
     * Adds price-min and price-max items from two sources. When a "price" key exists, the values
     * under the filter's own type are split on "-" and the first and last parts become the bounds;
     * a part equal to "null" skips that bound. Example: "100-500" gives price-min 100 and
     * price-max 500, and a single "300" gives both bounds 300. Separate price-min and price-max
     * keys each add an item with their first value as label.
     */
    private fun initDefaultPriceFilters(filter: IdNameFilter<ProductFilterWidget.FilterItem>): IdNameFilter<ProductFilterWidget.FilterItem> {
        var priceRanges: MutableList<String?>
        if (defaultFilters != null) {
            if (defaultFilters!!.containsKey("price")) {
                priceRanges = ArrayList()
                val data = defaultFilters!![filter.type]
                data?.let{ d ->
                    for (item in d) {
                        val minmax =
                            item.split("-").toTypedArray()
                        Collections.addAll(priceRanges, *minmax)
                    }
                }

                val defFilters = ArrayList<String>()
                // MAKE TOOGLE FILTER IF NOT NULL
                if (!priceRanges.isEmpty()) {
                    if (priceRanges[0] != null && "null" != priceRanges[0]) {
                        //minToggle
                        val def = ProductFilterWidget.FilterItem()
                        def.label = (priceRanges[0])
                        def.value = ("price-min")
                        def.type = (filter.type)
                        filter.mData.add(def)
                        defFilters.add("price-min")
                    }
                    if (priceRanges[priceRanges.size - 1] != null && "null" != priceRanges[priceRanges.size - 1]) {
                        //maxToggle
                        val def = ProductFilterWidget.FilterItem()
                        def.label = (priceRanges[priceRanges.size - 1])
                        def.value = ("price-max")
                        def.type = (filter.type)
                        filter.mData.add(def)
                        defFilters.add("price-max")
                    }
                }
                filter.setDefaultValues(defFilters)
            }
        }
        if (defaultFilters != null) {
            if ((defaultFilters!!.containsKey("price-min") || defaultFilters!!.containsKey("price-max"))) {
                val parts: MutableList<String> = ArrayList()
                if (defaultFilters!!["price-min"] != null && !defaultFilters!!["price-min"]!!.isEmpty()) {
                    val minToggle = ProductFilterWidget.FilterItem()
                    minToggle.label = (defaultFilters!!["price-min"]!!.get(0))
                    minToggle.value = ("price-min")
                    minToggle.type = (filter.type)
                    filter.mData.add(minToggle)
                    parts.add("price-min")
                }
                if (defaultFilters!!["price-max"] != null && !defaultFilters!!["price-max"]!!.isEmpty()) {
                    val maxToggle = ProductFilterWidget.FilterItem()
                    maxToggle.label = (defaultFilters!!["price-max"]!!.get(0))
                    maxToggle.value = ("price-max")
                    maxToggle.type = (filter.type)
                    filter.mData.add(maxToggle)
                    parts.add("price-max")
                }
                filter.setDefaultValues(parts)
            }
        }
        return filter
    }

    /**
     * Remembers the last size value the user clicked so the UI can read it back through
     * getLastSizeFilterTypeClicked.
     */
    fun selLastFilterCode(code: FilterValue) {
        lastSizeFilterTypeClicked = code
    }

    fun getLastSizeFilterTypeClicked(): FilterValue? {
        return lastSizeFilterTypeClicked
    }

    /**
     * Also resets the order to POPULARITY and the column count to 0 in memory only; nothing is
     * written to TinyDB here.
     */
    fun setSupportedChangeColumnCount(support: Boolean) {
        mIsSupportedChangeColumnCount = support
        orderFilter.order = Order.getOrderByValue(null)
        mCurrentColumnCount = 0
    }

    class ComparatorAsStringIgnoreCase : Comparator<Any?> {
        override fun compare(l: Any?, r: Any?): Int {
            if (l == null || l.toString() == null) return 1
            if (r == null || r.toString() == null) return -1
            return l.toString().compareTo(r.toString(), ignoreCase = true)
        }
    }

    /**
     * Orders request entries by key, then by value; a null value sorts after the others.
     */
    class QueryMapMultiEntryComparator : Comparator<QueryMapMultiEntry> {
        override fun compare(l: QueryMapMultiEntry, r: QueryMapMultiEntry): Int {
            val byKey = l.key.compareTo(r.key)
            if (byKey != 0) return byKey
            val lv = l.value ?: return if (r.value == null) 0 else 1
            val rv = r.value ?: return -1
            return lv.compareTo(rv)
        }
    }

    /**
     * Compares by toString with String.compareTo, so uppercase sorts before lowercase, for example
     * "B" before "a", and null sorts last; sortListAsString uses this order.
     */
    class ComparatorAsStringCaseSensitive : Comparator<Any?> {
        override fun compare(l: Any?, r: Any?): Int {
            if (l == null || l.toString() == null) return 1
            if (r == null || r.toString() == null) return -1
            return l.toString().compareTo(r.toString())
        }
    }

    /**
     * title is the string resource shown to users; value is sent as the sort parameter and stored
     * in TinyDB under ORDER.
     */
    enum class Order(@JvmField val title: Int, @JvmField val value: String) {
        POPULARITY(R.string.popularity_order, "popular"),
        ASC(R.string.price_order_asc, "price-asc"),
        DESC(R.string.price_order_desc, "price-desc");

        companion object {
            @JvmStatic
            fun getOrderByValue(arg: String?): Order {
                // Any null or unknown value falls back to POPULARITY.
                return entries.firstOrNull { it.value == arg } ?: POPULARITY
            }

            @JvmStatic
            fun getOrderByNameId(arg: String?): Order {
                // Matches the enum name ignoring case, for example "asc" gives ASC, and falls back
                // to POPULARITY.
                return entries.firstOrNull { it.name.equals(arg, true) } ?: POPULARITY
            }
        }
    }

    abstract class Event(controller: FilterController) : EventBus.Event<FilterController>(controller) {

        /**
         * Compares the event's controller with the given one by equals, which FilterController
         * does not override here, so listeners of one controller ignore events posted by another.
         */
        fun isMy(controller: FilterController?): Boolean {
            return controller != null && get() == controller
        }
    }

    class OnBackPressedEvent

    class FiltersDoneEvent(controller: FilterController, val isChanged: Boolean) : Event(controller)

    class OnCompleteUpdateProductFilter(controller: FilterController) : Event(controller)

    class RequestProductListErrorEvent(controller: FilterController, private val mMessage: String) : Event(controller) {

        fun getMessage(): String {
            return mMessage
        }

    }

    class RequestEmptyProductListEvent(controller: FilterController) : Event(controller)

    /**
     * isChanged is false when the event came from notifyWorld(false) or from a notified call whose
     * selection and column count matched the snapshot.
     */
    class FiltersChangedEvent(controller: FilterController, val isChanged: Boolean) : Event(controller)

    class FiltersClearEvent

    class OpenFiltersEvent(controller: FilterController) : Event(controller)

    class RequestProductFiltersErrorEvent(controller: FilterController, val message: String) : Event(controller)

    open class BaseProductSelectedEvent(controller: FilterController, @JvmField protected val mProductInfo: ProductInfo, @JvmField protected val mPreviewUrl: String?, val source: Source?) : Event(controller) {

        fun getProductInfo(): ProductInfo {
            return mProductInfo
        }

        fun getPreviewUrl(): String? {
            return mPreviewUrl
        }

    }

    class ProductSelectedEvent(controller: FilterController, productInfo: ProductInfo, previewUrl: String?, source: Source?) : BaseProductSelectedEvent(controller, productInfo, previewUrl, source)

    class RecentProductSelectedEvent(controller: FilterController, productInfo: ProductInfo, previewUrl: String?, source: Source?) : BaseProductSelectedEvent(controller, productInfo, previewUrl, source)

    /**
     * Marker subclass for the child created for a top-level category without subgroups;
     * getFilterGroupValuesForRequest leaves it out of subgroup values.
     */
    class FakeSubGroupFilterItem : ProductFilterWidget.FilterItem()

    companion object {
        /**
         * TinyDB keys for the saved order, column count and toggle map.
         */
        const val ORDER = "ORDER"

        const val VIEW_COLUMN_COUNT = "VIEW_COLUMN_COUNT"
        const val FILTERS: String = "FILTERS"

        const val IS_SEO_LINK: Boolean = false

        const val CLIENT_FILTER = true

        @JvmStatic
        fun <T> sortListAsString(keys: Collection<T>?): ArrayList<T> {
            val keyList = ArrayList<T>()
            if (keys != null && keys.isNotEmpty()) {
                keyList.addAll(keys)
                Collections.sort(keyList, ComparatorAsStringCaseSensitive())
            }
            return keyList
        }

        /**
         * Type of the toggle whose state is saved to TinyDB and reapplied by setProductFilters.
         */
        private const val SOLD = "sold-hide"

        const val PROMO = "promo"
    }
}
