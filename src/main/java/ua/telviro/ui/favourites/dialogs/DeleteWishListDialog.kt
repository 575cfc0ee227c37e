/*
 * A LinearLayout that is expected to be inflated from XML and shows a confirmation message for
 * deleting a wish list. On inflation it binds its children through view binding and drops the
 * binding on detach, so setData only fills text while the view is bound and attached. setData
 * joins a formatted sentence containing the list name with a pluralised item-count phrase and
 * passes both, with '?', to AppHelpers.appendWithChar.
 */
package ua.telviro.ui.favourites.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.bank.AppHelpers

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListDeleteDialogBinding

class DeleteWishListDialog : LinearLayout {
    var binding : WishListDeleteDialogBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is set only in onFinishInflate, so after detaching, setData calls are
        // silently skipped.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding must wait until the inflated children exist; a view created in code without
        // inflation keeps binding null.
        binding = WishListDeleteDialogBinding.bind(this)
    }

    fun setData(customWishlist: CustomWishlist) {
        binding?.let { binding ->
            val stringBuilder = StringBuilder().append(
                context.getString(
                    R.string.delete_wish_list_dialog,
                    customWishlist.list_name
                )
            ).append(" ")

            // items_count is passed twice: first to choose the plural form, then as the value for
            // the string's placeholder.
            val items =
                resources.getQuantityString(
                    R.plurals.plurals_product_count,
                    customWishlist.items_count,
                    customWishlist.items_count
                )

            val text = AppHelpers.appendWithChar('?', items, stringBuilder)

            binding.deleteWishListDialogMessage.text = text
        }
    }
}
