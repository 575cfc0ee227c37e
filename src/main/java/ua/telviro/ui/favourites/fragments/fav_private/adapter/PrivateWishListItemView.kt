/*
 * Card that shows one wish list's name and its strip of product images, and opens that list's
 * screen when tapped. The binding is created in onFinishInflate, so bind can only fill the title
 * and images after the card has been inflated from layout. Before that, binding is null and bind
 * only sets the click listener.
 */
package ua.telviro.ui.favourites.fragments.fav_private.adapter

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.UserPrivateWishListItemViewBinding
import ua.telviro.ui.wishlist.products.NewWishlistFragment

class PrivateWishListItemView : CardView {
    var binding: UserPrivateWishListItemViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A null customWishlist leaves the title and images from any earlier bind in place. The click
     * listener is still set and then passes a null reference.
     */
    fun bind(position: Int, customWishlist: CustomWishlist?, ageConfirmState: ProductInfo.AgeConfirmState) {
        binding?.apply {


            customWishlist?.let {
                wishListItemTitle.text = it.list_name

                // The nested image view gets the same age confirmation state, so restricted
                // product images follow what the adapter was given.
                wishProductsImagesListView.root.bind(it, ageConfirmState)


            }
        }

        // The listener is replaced on every bind, so a recycled card opens the list it currently
        // shows.
        setOnClickListener {
            NewWishlistFragment.show(context, TabFragments.MENU, customWishlist?.reference)
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UserPrivateWishListItemViewBinding.bind(this)
    }

    companion object {
        val TAG: String = PrivateWishListItemView::class.java.simpleName
    }
}
