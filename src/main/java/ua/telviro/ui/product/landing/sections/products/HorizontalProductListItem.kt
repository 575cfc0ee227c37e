/*
 * Renders a product card and can hide the product's picture behind an age gate. The view binding
 * is created in onFinishInflate, so bind may be used only on an inflated view. bind fills in the
 * prices, discount and name, points the click at the given listener, and decides the age gate. For
 * adult products that are not confirmed, the state comes either from the caller or from the answer
 * stored by the adapter's callback. That state is written into the ProductInfo itself, and the
 * image is blurred under an overlay unless the state is CONFIRM_ADULT.
 */
package ua.telviro.ui.product.landing.sections.products

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.databinding.LandingSimpleProductItemBinding
import ua.telviro.ui.products.BaseProductItemView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.BlurUtil
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.TinyDB

open class HorizontalProductListItem : RelativeLayout {
    /**
     * Created in onFinishInflate. Touching it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LandingSimpleProductItemBinding
    private var ageConfirmCallback: BaseProductItemView.AgeConfirmCallback? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?,
        defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = LandingSimpleProductItemBinding.bind(this)
    }

    // A stored age answer stays valid for 30 days
    private fun checkAgeConfirmData(): ProductInfo.AgeConfirmState {
        // Reads the keys that HorizontalProductListAdapter's age callback writes. The boolean
        // chooses between adult and not adult only when isNDaysPassed returns false for the stored
        // time. Otherwise either answer falls through to NOT_CONFIRMED.
        val prefs = TinyDB(context)
        return when {
            prefs.getBoolean("age_restriction") &&
                    !DateTimeUtils.isNDaysPassed(
                        prefs.getLong("age_restriction_last_update", 0L), 30) ->
                ProductInfo.AgeConfirmState.CONFIRM_ADULT

            !prefs.getBoolean("age_restriction") &&
                    !DateTimeUtils.isNDaysPassed(
                        prefs.getLong("age_restriction_last_update", 0L), 30) ->
                ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT

            else -> ProductInfo.AgeConfirmState.NOT_CONFIRMED
        }
    }

    private fun showAgeRestrictionView(confirmAgeState: ProductInfo.AgeConfirmState?) {
        // Every state except CONFIRM_ADULT shows the overlay and blurs the image, and that
        // includes null and CONFIRM_NOT_ADULT.
        if (confirmAgeState == ProductInfo.AgeConfirmState.CONFIRM_ADULT) {
            hideAgeRestrictionView()
            return
        }

        UiUtils.show(binding.ageRestrictionView)
        BlurUtil.applyBlur(binding.productImage, 30f)
    }

    private fun hideAgeRestrictionView() {
        UiUtils.hide(binding.ageRestrictionView)
        BlurUtil.removeBlur(binding.productImage)
    }

    fun bind(
        productInfo: ProductInfo,
        position: Int,
        itemClickListener: ItemClickListener,
        ageConfirmState: ProductInfo.AgeConfirmState,
    ) {
        // With no images, the previous image stays in place. The same goes for the name below,
        // because a reused view keeps whatever text and visibility it had before.
        if (!productInfo.images.isNullOrEmpty()) {
            binding.productImage.useProductSizeTable = true
            binding.productImage.setImageUrl(productInfo.images?.firstOrNull())
        }
        // Both prices use the same format string. The old price is filled in even when the check
        // below hides it.
        binding.textPrice.text = context.getString(R.string.hrn_float, productInfo.currentPrice)
        binding.textOldPrice.text =
            context.getString(R.string.hrn_float, productInfo.oldPrice)
        // The flag is ORed into the existing flags, so binding a reused view again leaves the
        // strike-through as it was.
        binding.textOldPrice.paintFlags =
            binding.textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // With an old price of 100 and a current price of 80, the old price shows. With an old
        // price of 0, or a current price of 100 against an old price of 80, it is hidden.
        if (productInfo.oldPrice <= 0.0f || productInfo.currentPrice >= productInfo.oldPrice) {
            binding.textOldPrice.visibility = View.GONE
        } else {
            binding.textOldPrice.visibility = View.VISIBLE
        }
        if (!productInfo.discount.isNullOrEmpty()) {
            binding.discountValue.visibility = View.VISIBLE
            binding.discountValue.text = productInfo.discount
        } else {
            binding.discountValue.visibility = View.GONE
        }
        if (!productInfo.full_name.isNullOrEmpty()) {
            binding.productNameFull.text = productInfo.full_name
        }

        // The listener is replaced on every bind, so a reused view reports the product and
        // position it was last bound to.
        setOnClickListener {
            itemClickListener.onClick(this@HorizontalProductListItem, productInfo, position)
        }

        if (productInfo.isAdultContent &&
            ageConfirmState != ProductInfo.AgeConfirmState.CONFIRM_ADULT) {

            // A state passed in by the caller is used only when the product already has a
            // confirmAgeState and the caller's state is not NOT_CONFIRMED. For example, a product
            // whose confirmAgeState is null falls back to the stored answer, even when
            // CONFIRM_NOT_ADULT is passed in.
            if (productInfo.confirmAgeState != null &&
                ageConfirmState != ProductInfo.AgeConfirmState.NOT_CONFIRMED) {
                productInfo.confirmAgeState = ageConfirmState
            } else {
                productInfo.confirmAgeState = checkAgeConfirmData()
            }

            showAgeRestrictionView(productInfo.confirmAgeState)
        } else {
            // Also clears any overlay and blur left over from a previous product when this view is
            // reused.
            hideAgeRestrictionView()
        }
    }
}
