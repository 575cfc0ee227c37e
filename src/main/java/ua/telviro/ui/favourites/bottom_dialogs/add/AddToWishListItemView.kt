/*
 * Row view for picking a wishlist. It takes its view binding from itself once inflation finishes.
 * It then shows the wishlist's first product image or a placeholder, its name, a checkbox driven
 * by has_product_key, and a private or public icon and label. bind fills the whole row and wires
 * the click, while updateHeader refreshes only the image and checkbox. Both return without doing
 * anything until onFinishInflate has set binding.
 */
package ua.telviro.ui.favourites.bottom_dialogs.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.WishlistItem
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.FragmentAddToWishListItemBinding

class AddToWishListItemView : ConstraintLayout {

    /**
     * Null until onFinishInflate runs, so bind and updateHeader are no-ops on a view that has not
     * finished inflating.
     */
    var binding: FragmentAddToWishListItemBinding? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding to this view, rather than inflating a layout, works because this class is the
        // layout's root. Calling super first ensures the children already exist.
        binding = FragmentAddToWishListItemBinding.bind(this)
    }


    private fun setImage(binding: FragmentAddToWishListItemBinding, item: CustomWishlist) {
        // A null or empty items list gives a null URL, which shows the placeholder instead.
        val skuImageUrl = item.items?.takeIf(Collection<WishlistItem>::isNotEmpty)
            ?.first()?.productImage

        if (skuImageUrl != null) {
            // The image is not set again when the icon already holds this URL, so rebinding the
            // same wishlist skips setImageUrl.
            if (binding.wishlistSelectIcon.originImageUrl != skuImageUrl) {
                binding.wishlistSelectIcon.useProductSizeTable = true
                binding.wishlistSelectIcon.setImageUrl(skuImageUrl)
            }
            binding.wishlistSelectIconEmpty.visibility = View.GONE
        } else {
            binding.wishlistSelectIconEmpty.visibility = View.VISIBLE
        }
    }

    fun updateHeader(item: CustomWishlist?) {
        item ?: return
        val binding = binding ?: return
        setImage(binding, item)
        // A null has_product_key leaves the box unchecked.
        binding.selectListCheckbox.isChecked = item.has_product_key ?: false
    }

    fun bind(
        item: CustomWishlist?,
        clickListener: AddToWishListDialogFragment.Companion.IOnWishListClick
    ) {
        item ?: return
        val binding = binding ?: return
        // The placeholder is hidden first, and setImage shows it again only when there is no image
        // URL.
        binding.wishlistSelectIconEmpty.visibility = View.GONE
        setImage(binding, item)
        binding.selectListCheckbox.isChecked = item.has_product_key ?: false

        // Private lists get the closed icon and private title, and public lists get the
        // open-disabled icon and public title.
        val status = if (!item.is_public) {
            R.drawable.wish_list_close
        } else {
            R.drawable.wish_list_open_disable
        }

        binding.listStatusImage.setImageResource(status)

        binding.listName.text = item.list_name

        binding.listStatusText.text = if (!item.is_public) {
            resources.getString(R.string.wish_list_private_title)
        } else {
            resources.getString(R.string.wish_list_public_title)
        }

        // The listener is replaced on every bind, so a recycled row always reports the wishlist it
        // currently shows.
        binding.root.setOnClickListener {
            clickListener.click(item)
        }

    }

    companion object {
        val TAG: String = AddToWishListItemView::class.java.simpleName
    }

}
