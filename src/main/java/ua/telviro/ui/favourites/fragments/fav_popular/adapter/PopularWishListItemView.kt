/*
 * Renders one popular wishlist as a card: its title, owner name, round avatar, an approval icon
 * and a strip of product images. The binding is created once inflation finishes, and bind() writes
 * to the views only after that and only when a wishlist is given. Tapping the card opens the
 * shared wishlist screen for the wishlist's reference.
 */
package ua.telviro.ui.favourites.fragments.fav_popular.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishPopularItemViewBinding
import ua.telviro.ui.favourites.fragments.shared.SharedWishListFragment

class PopularWishListItemView : CardView {

    companion object {
        val TAG: String = "PopularWishListItemView"
    }

    /**
     * Stays null until onFinishInflate runs, so a bind() before inflation leaves every view
     * untouched.
     */
    var binding: WishPopularItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(
        position: Int,
        customWishlist: CustomWishlist?,
        ageConfirmState: ProductInfo.AgeConfirmState
    ) {
        val binding = binding
        if (binding != null && customWishlist != null) {
            binding.wishListItemTitle.text = customWishlist.list_name
            binding.userListName.setText(customWishlist.user_name)
            // The avatar is reloaded only when its URL differs from the one already shown, so a
            // recycled card rebound to the same wishlist does not fetch it again.
            if (binding.wishListUserAvatar.originImageUrl != customWishlist.user_avatar_url) {
                binding.wishListUserAvatar.useCircleView = true
                binding.wishListUserAvatar.setImageUrl(customWishlist.user_avatar_url)
            }
            // is_influencer is nullable, and null is treated like false, so the icon is hidden.
            if (customWishlist.is_influencer == true) {
                binding.approvalIcon.visibility = View.VISIBLE
            } else {
                binding.approvalIcon.visibility = View.GONE
            }
            binding.wishProductsImagesListView.root.bind(customWishlist, ageConfirmState)
        }

        // The listener is set even when customWishlist is null, and a tap then passes a null
        // reference.
        setOnClickListener {
            SharedWishListFragment.show(context, customWishlist?.reference)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WishPopularItemViewBinding.bind(this@PopularWishListItemView)
    }
}
