/*
 * A LinearLayout header that shows a wish-list title: onFinishInflate creates the view binding
 * from the inflated children, and bind then writes the title into it, or hides the whole view when
 * the title is null.
 */
package ua.telviro.ui.favourites.fragments.common.images.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.databinding.UserWishListHeaderViewBinding
import ua.telviro.ui.favourites.IAddNewWishList

@StabilityInferred(parameters = 0)
class WishListHeaderView : LinearLayout {
    /**
     * Null until onFinishInflate runs, so a bind call made before inflation sets no text.
     */
    var binding: UserWishListHeaderViewBinding? = null

    fun bind(title: String?, iAddNewWishList: IAddNewWishList? = null) {

        title?.let {
            binding?.wishListTitle?.text = it
        } ?: run {
            // Visibility is only ever set to GONE here, so a view hidden by a null title stays
            // hidden even if a later call passes a title.
            visibility = GONE
        }
    }

    companion object {
        val TAG: String = WishListHeaderView::class.java.simpleName
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UserWishListHeaderViewBinding.bind(this)
    }
}
