/*
 * Shows one wishlist as a clickable card row. The view binding is attached in onFinishInflate once
 * the children exist, and bind then fills the title and the product image strip from the wishlist.
 * A click opens NewWishlistFragment on the MENU tab, using the wishlist's reference.
 */
package ua.telviro.ui.favourites.fragments.fav_public.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.UserPublicWishListItemViewBinding
import ua.telviro.ui.wishlist.products.NewWishlistFragment

class PublicWishListItemView : CardView {
    var binding: UserPublicWishListItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding can only be made once the layout's children are inflated. Until then it
        // stays null, and bind leaves the children untouched.
        binding = UserPublicWishListItemViewBinding.bind(this)
    }

    fun bind(position: Int, wishList: CustomWishlist?, ageConfirmState: ProductInfo.AgeConfirmState) {
        binding?.apply {
            // A null wishlist leaves a recycled row showing its old title and images. The click
            // listener is still replaced, and it then passes a null reference.
            if (wishList != null) {
                wishListItemTitle.text = wishList.list_name
                wishProductsImagesListView.root.bind(wishList, ageConfirmState)
            }
        }

        // The listener is set again on every bind, so a recycled card opens the list it now shows
        // and not the one it showed before.
        setOnClickListener {
            onWishListClick(wishList, it)
        }
    }

    companion object {
        val TAG: String = PublicWishListItemView::class.java.simpleName

        private fun onWishListClick(wishlist: CustomWishlist?, view: View) {
            NewWishlistFragment.show(
                view.context,
                TabFragments.MENU,
                wishlist?.reference,
                )
        }
    }
}
