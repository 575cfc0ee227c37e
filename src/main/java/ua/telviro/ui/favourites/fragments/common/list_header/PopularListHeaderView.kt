/*
 * Header for a popular wishlist, showing the owner's avatar and name, the list title, a pluralised
 * item count and an influencer badge. The binding is created in onFinishInflate and dropped on
 * detach. bind rebuilds it itself when it is missing and the view has children, then overwrites
 * every field, so a reused view shows only the current item.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.PopularListHeaderViewBinding
import ua.telviro.ui.favourites.ViewScope

class PopularListHeaderView : LinearLayout {
    companion object {
        val TAG: String = PopularListHeaderView::class.java.simpleName
    }

    /**
     * This is null after detach until the next bind finds children to bind.
     */
    var binding: PopularListHeaderViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(item: CustomWishlist) {
        // There is no attach hook in this class, so this line restores the binding after a detach.
        // Without children it stays null and bind does nothing.
        if (binding == null && childCount > 0) binding = PopularListHeaderViewBinding.bind(this)
        binding?.let { viewBinding ->
            viewBinding.wishListUserAvatar.useCircleView = true
            viewBinding.wishListUserAvatar.setImageUrl(item.user_avatar_url)
            viewBinding.wishListItemTitle.text = item.list_name
            viewBinding.userListName.setText(item.user_name)
            // The count is both the plural selector and the format argument. For items_count = 3,
            // the quantity form for 3 is chosen and 3 is inserted into it.
            viewBinding.wishListItemCount.text = resources.getQuantityString(R.plurals.plurals_product_count, item.items_count, item.items_count)
            // The null check guards the unboxing of a nullable Boolean. The badge is only ever
            // shown for influencers and hidden otherwise, so a reused view is reset on each bind.
            if (item.is_influencer != null && item.is_influencer) {
                viewBinding.isInfluencer.visibility = View.VISIBLE
            } else {
                viewBinding.isInfluencer.visibility = View.GONE
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only bind recreates the binding after this.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PopularListHeaderViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }
}
