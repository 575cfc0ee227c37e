/*
 * Shows up to four product thumbnails of a custom wish list in fixed slots, plus a "+N" counter
 * for items past four. bind hides the whole view when the list has no items. Otherwise it fills
 * the slots in order and hides the unused ones. For each product it chooses a blurred image with
 * an age overlay or a plain image, based on the product's adult flag and the caller's confirmation
 * state. binding is set only in onFinishInflate, so bind does nothing before inflation finishes.
 */
package ua.telviro.ui.favourites.fragments.common.images

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfo.AgeConfirmState
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishProductsImagesListViewBinding
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.utils.BlurUtil

@StabilityInferred(parameters = 0)
class WishProductImagesListView : LinearLayout {
    var binding: WishProductsImagesListViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(customWishlist: CustomWishlist?, ageConfirmState: ProductInfo.AgeConfirmState) {
        val products = customWishlist?.items
        binding?.run {
            if (products.isNullOrEmpty()) {
                this@WishProductImagesListView.visibility = GONE
            } else {
                this@WishProductImagesListView.visibility = VISIBLE
                // With 6 items productsSize is 4 and every slot is filled. With 2 items, slots 0
                // and 1 get images and slots 2 and 3 are hidden.
                val productsSize = minOf(products.size, MAX_IMAGES)
                val productImages = listOf<MKImageView>(
                    productImage1,
                    productImage2,
                    productImage3,
                    productImage4
                )
                val productImagesAge = listOf<View>(
                    productAgeView1,
                    productAgeView2,
                    productAgeView3,
                    productAgeView4
                )
                // The counter uses items_count rather than the size of items, so with items_count
                // 7 it shows "+3" even if fewer items are loaded.
                if (customWishlist.items_count > MAX_IMAGES) {
                    productsCount.visibility = VISIBLE
                    productsCount.text = "+" + (customWishlist.items_count - MAX_IMAGES)
                } else {
                    // INVISIBLE rather than GONE keeps the counter's space in the layout.
                    productsCount.visibility = INVISIBLE
                }
                repeat(productImages.size) { i ->
                    if (i < productsSize) {
                        setImage(
                            productImages[i],
                            products[i].productImage,
                            productImagesAge[i],
                            getAgeRestrictionState(
                                products[i].ageRestrictionAdult,
                                ageConfirmState
                            )
                        )
                    } else {
                        // Unused slots hide both the image and its age overlay.
                        productImages[i].visibility = INVISIBLE
                        UiUtils.hide(productImagesAge[i])
                    }
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WishProductsImagesListViewBinding.bind(this)
    }

    private fun setImage(
        productImage: MKImageView,
        productImageUrl: String?,
        productImageAgeView: View,
        ageConfirmState: AgeConfirmState
    ) {
        productImage.visibility = VISIBLE
        // A null URL leaves the slot visible with whatever image it already had and skips the blur
        // decision, so the overlay keeps its earlier state.
        if (productImageUrl == null) return
        // The image is not reloaded when the slot already shows the same URL, for example on a
        // rebind with unchanged data.
        if (productImage.originImageUrl != productImageUrl) {
            productImage.useProductSizeTable = true
            productImage.setImageUrl(productImageUrl)
        }
        // Any state other than CONFIRM_ADULT blurs the image with a value of 30f and shows the
        // overlay. A confirmed state removes any earlier blur and hides the overlay, which matters
        // because slots are reused across binds.
        if (ageConfirmState != AgeConfirmState.CONFIRM_ADULT) {
            BlurUtil.applyBlur(productImage, 30f)
            UiUtils.show(productImageAgeView)
        } else {
            BlurUtil.removeBlur(productImage)
            UiUtils.hide(productImageAgeView)
        }
    }

    // Products without an adult restriction are always shown as confirmed
    private fun getAgeRestrictionState(
        ageRestrictionAdult: Boolean,
        ageConfirmState: AgeConfirmState
    ): AgeConfirmState {
        return if (!ageRestrictionAdult) AgeConfirmState.CONFIRM_ADULT else ageConfirmState
    }

    companion object {
        const val MAX_IMAGES = 4
    }
}
