/*
 * Shows a list of ProductInfo items, each in a NewProductItemViewKt card inflated from one layout,
 * and sends its analytics events. setData replaces the whole list and redraws it, while one
 * age-confirmation state is kept for the whole adapter and handed to every card on bind. When a
 * card reports the user's age answer, the answer and the time are written under the keys that
 * HorizontalProductListItem reads, and every card is then bound again. Both the card and its image
 * preview send clicks to the listener given to setOnItemClickListener.
 */
package ua.telviro.ui.product.landing.sections.products

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.products.NewProductItemViewKt
import ua.telviro.ui.products.ProductItemViewPager
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.TinyDB

class HorizontalProductListAdapter(
    var productKey: String? = null,
    var sourceList: Source.SourceList?,
) : RecyclerView.Adapter<HorizontalProductListAdapter.HorizontalProductListItemHolder>() {

    /**
     * Set only while the adapter is attached, and passed to the analytics helper as the parent of
     * each bound item view.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read only inside the click lambdas, so setOnItemClickListener must be called before any item
     * is clicked, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: ItemClickListener
    private var state = ProductInfo.AgeConfirmState.NOT_CONFIRMED
    private val items: MutableList<ProductInfo> = ArrayList()
    /**
     * Keys of products already reported through pushProductListView. Nothing clears this set, not
     * even setData, so a product that is shown again after new data arrives is not reported a
     * second time.
     */
    private val displayedItems = HashSet<String>()
    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)
        this.recyclerView = recycler
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HorizontalProductListItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_item_product_similar_x1, parent, false) as NewProductItemViewKt
        return HorizontalProductListItemHolder(view)
    }

    override fun onDetachedFromRecyclerView(recycler: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Does not redraw anything, so the new state shows only on items bound after this call.
     */
    fun setAgeRestrictionsState(state: ProductInfo.AgeConfirmState) {
        this.state = state
    }

    /**
     * A null list leaves the adapter empty. Elements are copied into this adapter's own list, so
     * later changes to the caller's list do not show.
     */
    fun setData(data: List<ProductInfo>?) {
        items.clear()
        data?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: HorizontalProductListItemHolder, position: Int) {
        val productInfo = items[position]
        holder.horizontalProductListItem.setAgeRestrictionNeeded(state)
        holder.horizontalProductListItem.bindTo(productInfo, productInfo.uuid, position, true)
        val context = holder.horizontalProductListItem.context.applicationContext
        // Remember the user's answer and refresh every item with the new state
        holder.horizontalProductListItem.setAgeConfirmCallback { confirmed ->
            TinyDB(context).apply {
                putBoolean("age_restriction", confirmed)
                putLong("age_restriction_last_update", System.currentTimeMillis())
            }
            // This state belongs to the adapter and not to one item, so the redraw below binds
            // every position with the same answer.
            state = if (confirmed) ProductInfo.AgeConfirmState.CONFIRM_ADULT
                    else ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
            setAgeRestrictionsState(state)
            notifyDataSetChanged()
        }

        holder.horizontalProductListItem.setOnClickListener { view ->
            itemClickListener.onClick(view, productInfo, position)
        }
        // The result of findViewById may be null when the layout has no such view, so the listener
        // is attached only if the preview exists.
        val productItemView = holder.horizontalProductListItem
            .findViewById<ProductItemViewPager>(R.id.product_image_preview_list)
        productItemView?.setOnClickListener { v ->
            itemClickListener.onClick(v, productInfo, position)
        }
        MKAnalytics.get().createListItemReusable(
            holder.itemView,
            position,
            MKAnalytics.mapOf("CH_PRODUCT", productInfo) as MutableMap<String, Any>)

        MKAnalyticsHelper.updateTagDataRecorderParent(holder.itemView, recyclerView)

        // These two events are sent on every bind, including rebinds after an age answer or after
        // scrolling back to an item, unlike the deduplicated list view below.
        MKAnalytics.get().pushEvent(holder.itemView, EventType.VIEW_LIST_ITEM, productInfo.uuid)
        MKAnalytics.get().pushEvent(holder.itemView, EventType.VIEW_LIST)

        val key = productInfo.key
        // For example, the first bind of a product with key "a" reports it once. Later binds of
        // "a" at any position are skipped, and a product with a null key is never reported.
        if (key != null && !displayedItems.contains(key)) {
            displayedItems.add(key)
            AnalyticsUtils.getHelper()
                .pushProductListView(
                    holder.horizontalProductListItem.context,
                    sourceList,
                    productKey,
                    null,
                    arrayListOf(productInfo),
                    hashMapOf(key to position)
                )
        }
    }

    class HorizontalProductListItemHolder(val horizontalProductListItem: NewProductItemViewKt) :
        RecyclerView.ViewHolder(horizontalProductListItem)
}
