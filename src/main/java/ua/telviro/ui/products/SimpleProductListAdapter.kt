/*
 * Feeds a RecyclerView with product cards from its own copy of a product list. Each bind passes
 * the card the current age-restriction state, whether the user is signed in and whether the
 * product is in the basket. A card's age answer is saved to TinyDB and then rebinds every card
 * with the new state. Taps on a card or its image pager go to the single ItemClickListener.
 */
package ua.telviro.ui.products

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.ui.product.landing.sections.products.ItemClickListener
import ua.telviro.utils.TinyDB

/**
 * A plain horizontal list of product cards (the recently viewed products on the product screen).
 * Each card shows whether the user is signed in and whether the product is in the basket.
 */
class SimpleProductListAdapter(
    private val authController: AuthController,
    private val basketController: BasketController
) : RecyclerView.Adapter<SimpleProductListAdapter.ProductItemHolder>() {

    /**
     * Receives the taps; while it is null, taps do nothing.
     */
    private var itemClickListener: ItemClickListener? = null
    /**
     * Starts as NOT_CONFIRMED and is read by each bind; both setAgeRestrictionsState and an age
     * answer from a card replace it.
     */
    private var state = ProductInfo.AgeConfirmState.NOT_CONFIRMED
    /**
     * The adapter's own list: setData copies the given items into it, so later changes to the
     * caller's list do not show.
     */
    private val items: MutableList<ProductInfo> = ArrayList()
    private var productKey: String? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        // The layout root must be a NewProductItemViewKt, or the cast throws; it is inflated
        // without attaching, so that RecyclerView can add it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_item_product_similar_x1, parent, false) as NewProductItemViewKt
        return ProductItemHolder(view)
    }

    fun setAgeRestrictionsState(state: ProductInfo.AgeConfirmState) {
        // No refresh is requested, so the new state shows only on cards bound after this call.
        this.state = state
    }

    /** The key of the product whose screen shows this list. */
    fun setProductKey(productKey: String?) {
        this.productKey = productKey
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ProductInfo>?) {
        // A null list leaves the adapter empty, just as clearData does.
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
        val productInfo = items[position]
        val itemView = holder.productItemView
        itemView.setAgeRestrictionNeeded(state)
        itemView.bindTo(productInfo, productInfo.uuid, position, authController.authorized(),
            basketController.isProductInBasket(productInfo.uuid))
        // The callback keeps the application context, not the card's own context, for writing to
        // TinyDB.
        val context = itemView.context.applicationContext
        // The user's answer is stored and applied to every item of the list.
        itemView.setAgeConfirmCallback { confirmed ->
            TinyDB(context).apply {
                putBoolean("age_restriction", confirmed)
                putLong("age_restriction_last_update", System.currentTimeMillis())
            }
            // The answer becomes the adapter-wide state, and the full refresh rebinds every
            // visible card with it.
            state = if (confirmed) ProductInfo.AgeConfirmState.CONFIRM_ADULT
                    else ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
            notifyDataSetChanged()
        }
        // The listener keeps the position from this bind, so after the list changes without a
        // rebind it reports the old position.
        itemView.setOnClickListener { view ->
            itemClickListener?.onClick(view, productInfo, position)
        }
        // The image pager is optional in the card layout; when it is there, it gets its own
        // listener so taps on images reach the same callback.
        itemView.findViewById<ProductItemViewPager>(R.id.product_image_preview_list)?.setOnClickListener { v ->
            itemClickListener?.onClick(v, productInfo, position)
        }
    }

    class ProductItemHolder(val productItemView: NewProductItemViewKt) : RecyclerView.ViewHolder(productItemView)
}
