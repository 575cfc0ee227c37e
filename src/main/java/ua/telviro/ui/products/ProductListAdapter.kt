/*
 * Backs a product list whose entries are product uuid strings, keeping loaded product details,
 * stock, wishlist flags and age-confirmation state in side maps keyed by uuid. Binding a row
 * queues its uuid and widens a bound-position range, then posts one RequestUpdateProductInfoEvent.
 * The receiver drains that with getProductsToUpdate and returns results through updateProductInfo.
 * Rows reported through putDisplayedItem wait in a pending map, are signalled by one
 * OnNewDisplayedProductItemsEvent and are drained by getNewDisplayedItems. The removal overrides
 * drop removed uuids from the side maps.
 */
package ua.telviro.ui.products

import android.view.View
import java.util.LinkedList
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItem
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.websocket.StockResponse
import ua.telviro.data.websocket.StockResponse.StockSku
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.utils.TinyDB

class ProductListAdapter(
        authController: AuthController?
) : BindableLoadMoreRecyclerAdapter<String>(R.layout.product_list_view, R.layout.item_loading_order_list) {
    /**
     * Zero means bindView leaves the row's background alone.
     */
    private var backgroundColor: Int = 0
    var isAdult: Boolean = false
    /**
     * Ensures only one update request event is posted until getProductsToUpdate or
     * resetRequestedUpdate clears it.
     */
    private var isRequestedUpdate: Boolean = false
    /**
     * Ensures only one displayed-items event is posted until getNewDisplayedItems clears it.
     */
    private var hasNewDisplayedItems = false

    private var authController : AuthController? = authController
    var state: ProductInfo.AgeConfirmState? = ProductInfo.AgeConfirmState.NOT_CONFIRMED

    /**
     * Zero or less means no cap; a positive value caps getItemCount and raises the update queue
     * bound.
     */
    private var maxCountLimit: Int = 0

    /**
     * A uuid without an entry counts as not loaded yet, and bindView then passes null details to
     * the row.
     */
    private val hashMapItems: HashMap<String, ProductInfo> = HashMap()
    /**
     * Stock is kept apart from the details, so stock that arrives before a product is loaded is
     * applied later by updateProductInfo.
     */
    private val hashMapStockItems: HashMap<String, List<StockSku>> = HashMap()
    private val itemsToUpdate: LinkedList<String> = LinkedList()
    private val skipItemsToUpdate: LinkedList<String?> = LinkedList()
    var wishlistRefs : HashMap<String, String> = HashMap()
    private val displayedItems: HashSet<String> = HashSet()
    private val newDisplayedItemsMap: HashMap<String, Int> = HashMap()
    /**
     * getProductsToUpdate sets both to -1. bindView treats a minimum of -1 as unset, and any
     * position beats a maximum of -1.
     */
    private var maxPositionToUpdate: Int = 0
    private var minPositionToUpdate: Int = 0

    var lastVisiblePosition: Int = -1

    init {
        setHasStableIds(true)
    }

    fun setMaxVisibleCount(maxCountLimit: Int) {
        this.maxCountLimit = maxCountLimit
    }

    fun setAuthController(authController: AuthController?) {
        this.authController = authController
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    /**
     * Only a null list clears the caches, so a new list reuses data already loaded for the same
     * uuids.
     */
    override fun replaceWith(items: Collection<String>?) {
        if (items == null) {
            hashMapItems.clear()
            displayedItems.clear()
            newDisplayedItemsMap.clear()
            hashMapStockItems.clear()
        }
        super.replaceWith(items)
    }

    override fun removeItems(objects: Collection<String>): Boolean {
        objects.forEach {
            hashMapItems.remove(it)
            displayedItems.remove(it)
            newDisplayedItemsMap.remove(it)
            hashMapStockItems.remove(it)
        }
        return super.removeItems(objects)
    }

    fun addSkeepItemsToUpdate(productUuid: String?) {
        skipItemsToUpdate.add(productUuid)
    }

    fun isSkeepItemsToUpdateContains(productUuid: String?): Boolean {
        return skipItemsToUpdate.contains(productUuid)
    }

    fun removeSkeepItemsToUpdate(productUuid: String?) {
        if (isSkeepItemsToUpdateContains(productUuid)) {
            skipItemsToUpdate.remove(productUuid)
        }
    }

    /**
     * Replaces everything from offset to the end. With 30 rows and offset 20, it removes 10 rows
     * and inserts items at 20. itemCount is the capped count when maxCountLimit is positive.
     */
    fun removeAndReplace(items: Collection<String>?, offset: Int) {
        replaceWith(items, offset, itemCount - offset)
    }

    /**
     * Pushes the current age state onto products already shown and loaded.
     */
    fun updateDisplayedItemsState() {
        if (!hashMapItems.isEmpty()) {
            displayedItems.forEach {
                hashMapItems[it]?.confirmAgeState = state
            }
        }
    }

    /**
     * Hands over a copy and empties the map, and clears the flag so the next new row posts a fresh
     * event. It returns null when nothing is pending.
     */
    fun getNewDisplayedItems(): HashMap<String, Int>? {
        hasNewDisplayedItems = false
        if (newDisplayedItemsMap.isEmpty()) {
            return null
        }
        val copy = HashMap<String, Int>(newDisplayedItemsMap)
        newDisplayedItemsMap.clear()
        return copy
    }

    /**
     * The base adapter maps the position to a uuid, and the result is null while that uuid has no
     * details.
     */
    fun getProductInfo(position: Int): ProductInfo? {
        return hashMapItems[getItem(position)]
    }

    fun getWishlistReference(position: Int): String? {
        return wishlistRefs[(getItem(position))]
    }

    fun getProductInfo(productInfoId: String?): ProductInfo? {
        return if (productInfoId == null || productInfoId.isEmpty()) {
            null
        } else hashMapItems[productInfoId]
    }

    fun getProductStock(productInfoId: String?): List<StockSku>? {
        return if (productInfoId == null || productInfoId.isEmpty()) {
            null
        } else {
            val stockSkus = hashMapStockItems[productInfoId]
            // A mutable copy is returned, so callers cannot change the cached list.
            stockSkus?.toMutableList()
        }
    }

    /**
     * Each product takes any stock already cached for its uuid, then replaces the entry for that
     * uuid.
     */
    fun updateProductInfo(products: List<ProductInfo>) {
        for (productInfo in products) {
            val uuid = productInfo.uuid
            productInfo.updateStock(hashMapStockItems[uuid])
            hashMapItems[uuid] = productInfo
        }
    }

    fun getProductsIds(): List<String> {
        return java.util.ArrayList(hashMapItems.keys)
    }

    /**
     * Only uuids present in the list are accepted. Stock is cached even when details are not
     * loaded yet, and null stock drops the cache entry. It returns true only when loaded details
     * were changed, telling the caller a refresh is worth doing.
     */
    fun updateProductStock(stockResponse: StockResponse?): Boolean {
        if (stockResponse == null) return false

        val productUuid = stockResponse.productUuid ?: return false
        if (getSource().contains(productUuid)) {
            val stock = stockResponse.stock
            if (stock != null) hashMapStockItems[productUuid] = stock else hashMapStockItems.remove(productUuid)
            val productInfo = hashMapItems[productUuid]
            if (productInfo != null) {
                productInfo.updateStock(stockResponse.stock)
                return true
            }
        }
        return false
    }

    /**
     * Entries for products not in this wishlist are left as they are.
     */
    fun setWishlistRefs(wishlist: CustomWishlist) {
        wishlist.items.forEach {
            val reference = it.reference
            if (reference != null) wishlistRefs[it.productUuid] = reference else wishlistRefs.remove(it.productUuid)
        }
    }

    /**
     * Only sets the flag; products missing from the wishlist keep their current flag.
     */
    fun setWishlist(wishlist: Wishlist?) {
        wishlist?.items?.forEach {
            hashMapItems[it.productUuid]?.inWishlist = true
        }
    }

    fun hasInWishlist(productUuid: String?) : Boolean {
        return hashMapItems[productUuid]?.inWishlist == true
    }

    fun addToWishlist(productUuid: String?) {
        hashMapItems[productUuid]?.inWishlist = true
        // A full rebind also requeues every visible row through bindView.
        notifyDataSetChanged()
    }

    fun addToWishlist(item: WishlistItem) {
        hashMapItems[item.productUuid]?.inWishlist = true
        notifyDataSetChanged()
    }

    fun addToWishlist(item: WishlistItemAddDefault) {
        hashMapItems[item.productUuid]?.inWishlist = true
        notifyDataSetChanged()
    }

    fun removeFromWishlist(productUuid: String?) {
        hashMapItems[productUuid]?.inWishlist = false
        notifyDataSetChanged()
    }

    /**
     * Called from a row's confirm callback. It saves the answer with a time stamp, stores the new
     * state, applies it to displayed products and rebinds every row.
     */
    private fun applyAgeRestriction(confirmed: Boolean) {
        TinyDB(getRecyclerView()?.context).apply {
            putBoolean("age_restriction", confirmed)
            putLong("age_restriction_last_update", System.currentTimeMillis())
        }
        val newState = if (confirmed) ProductInfo.AgeConfirmState.CONFIRM_ADULT else ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
        setAgeRestrictionsState(newState)
        displayedItems.forEach {
            hashMapItems[it]?.confirmAgeState = newState
        }
        notifyDataSetChanged()
    }

    fun setAgeRestrictionsState(state: ProductInfo.AgeConfirmState?) {
        this.state = state
    }

    fun reset() {
        hashMapItems.clear()
        displayedItems.clear()
        newDisplayedItemsMap.clear()
        hashMapStockItems.clear()
        itemsToUpdate.clear()
        skipItemsToUpdate.clear()
        wishlistRefs = HashMap()
        isRequestedUpdate = false
        hasNewDisplayedItems = false
        maxPositionToUpdate = 0
        minPositionToUpdate = 0
        backgroundColor = 0
        lastVisiblePosition = -1
        // Passing null also clears the base list.
        replaceWith(null)
    }

    fun getProductsToUpdate() : UpdateProductsData {
        val productsData = UpdateProductsData(
            ArrayList(itemsToUpdate),
            minPositionToUpdate,
            maxPositionToUpdate
        )
        // The snapshot above holds the values from before this reset, so the receiver gets the
        // range that was collected.
        itemsToUpdate.clear()
        maxPositionToUpdate = -1
        minPositionToUpdate = -1
        isRequestedUpdate = false
        return productsData
    }

    fun resetRequestedUpdate() {
        isRequestedUpdate = false
    }

    fun putDisplayedItem(productKey: String?, position: Int) {
        // Only loaded products count, and only the first time, because HashSet.add returns false
        // for a uuid already shown.
        if (productKey != null && hashMapItems.containsKey(productKey) && displayedItems.add(productKey)) {
            newDisplayedItemsMap[productKey] = position
            if (!hasNewDisplayedItems) {
                hasNewDisplayedItems = true
                // One event covers a whole batch, since the flag stays set until
                // getNewDisplayedItems runs.
                EventBus.postToUi(OnNewDisplayedProductItemsEvent(), 100)
            }
        }
    }

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // With 50 rows and a limit of 8, the count is 8; an empty list reports the base count.
        if (maxCountLimit > 0 && !mItems.isEmpty()) {
            return Math.min(count, maxCountLimit)
        }
        return count
    }

    override fun bindView(item: String, position: Int, view: View) {
        val productInfo = getProductInfo(item)
        val v = view as BaseProductItemView
        v.setAgeRestrictionNeeded(state)
        // The callback is reset on every bind, so a recycled view calls back into this adapter.
        v.setAgeConfirmCallback{confirmed ->
            applyAgeRestriction(confirmed)
        }
        v.bindTo(productInfo, item, position, authController != null && authController!!.authorized())
        if (backgroundColor != 0) {
            v.setCustomBackgroundColor(backgroundColor)
        }

        // Bounds the queue. With no limit, a size of 11 drops the oldest before adding, so it
        // never holds more than 11. A rebound uuid is added again even if already queued.
        if (itemsToUpdate.size > Math.max(10, maxCountLimit)) {
            itemsToUpdate.removeAt(0)
        }
        itemsToUpdate.add(item)
        // Widens the range of bound positions, e.g. binding 7 and then 3 gives 3 to 7.
        if (minPositionToUpdate == -1 || minPositionToUpdate > position) {
            minPositionToUpdate = position
        }
        if (maxPositionToUpdate < position) {
            maxPositionToUpdate = position
        }
        if (!isRequestedUpdate) {
            isRequestedUpdate = true
            EventBus.postToUi(RequestUpdateProductInfoEvent())
        }
    }

    override fun removeItem(position: Int): String? {
        // The base removal comes first because it yields the uuid used to prune the maps.
        val s = super.removeItem(position)
        hashMapItems.remove(s)
        displayedItems.remove(s)
        newDisplayedItemsMap.remove(s)
        hashMapStockItems.remove(s)
        itemsToUpdate.remove(s)
        skipItemsToUpdate.remove(s)
        return s
    }

    override fun removeItem(item: String): Boolean {
        hashMapItems.remove(item)
        displayedItems.remove(item)
        newDisplayedItemsMap.remove(item)
        hashMapStockItems.remove(item)
        itemsToUpdate.remove(item)
        skipItemsToUpdate.remove(item)
        return super.removeItem(item)
    }

    /**
     * found stays true once set, so every loaded item after the first unloaded one is reset. For
     * new items a (loaded), b (not loaded), c (loaded), only c's data is dropped. The queue is
     * cleared only when such a gap exists.
     */
    override fun replaceWith(items: Collection<String>?, offset: Int, removeCount: Int) {
        super.replaceWith(items, offset, removeCount)
        var found = false
        items?.forEach{
            //после первого ещё не загруженного товара сбрасываем данные следующих
            if (hashMapItems[it] == null) {
                found = true
            } else if (found) {
                hashMapItems.remove(it)
                displayedItems.remove(it)
                newDisplayedItemsMap.remove(it)
                hashMapStockItems.remove(it)
            }
        }
        if (found) {
            itemsToUpdate.clear()
        }
    }

    /**
     * Marker events carry no data; receivers pull the state from this adapter.
     */
    class OnNewDisplayedProductItemsEvent

    class RequestUpdateProductInfoEvent

    class UpdateDisplayedItems

    /**
     * A snapshot of the queued uuids and the lowest and highest positions bound since the last
     * drain.
     */
    class UpdateProductsData(@JvmField val mIds: List<String>, @JvmField val mMinPositionToUpdate: Int, @JvmField val mMaxPositionToUpdate: Int)
}
