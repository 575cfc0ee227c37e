/*
 * A LinearLayout expected to be inflated from XML for a confirmation to make a wish list public,
 * with the same lifecycle as the delete dialog: it binds on inflation, clears the binding on
 * detach, and ignores setData while unbound. setData sets a fixed title and a description that
 * contains the list name.
 */
package ua.telviro.ui.favourites.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListMakePublicDialogBinding

class MakePublicWishListDialog : LinearLayout {
    var binding: WishListMakePublicDialogBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once cleared here, the binding is never restored, because it is assigned only in
        // onFinishInflate.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = WishListMakePublicDialogBinding.bind(this)
    }

    fun setData(customWishlist: CustomWishlist?) {
        binding?.let { binding ->
            binding.makePublicWishListDialogTitle.text =
                context.getString(R.string.make_public_message)
            // A null wishlist still sets the message, with null passed as the format argument for
            // the list name.
            binding.makePublicWishListDialogMessage.text =
                context.getString(R.string.make_public_description, customWishlist?.list_name)
        }
    }
}
