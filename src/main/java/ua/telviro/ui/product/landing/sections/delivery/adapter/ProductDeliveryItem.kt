/*
 * Shows one delivery option on the product page. Its binding is created once the layout is
 * inflated. bind then fills the icon, price, name and an optional hint from a DeliveryInfoItemV3.
 * Which price appears depends on whether MainActivity reports an authorized user with hasBlack,
 * and the hint's link text opens BlackInfoFragment. bind never clears a view, so a field that is
 * null or empty leaves the previous content in place.
 */
package ua.telviro.ui.product.landing.sections.delivery.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.databinding.ProductLandingHolderDeliveryBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.makeLinksColor

class ProductDeliveryItem : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: ProductLandingHolderDeliveryBinding

    /**
     * These are set by ProductDeliveryItem$$InjectAdapter.injectMembers; nothing in this class
     * triggers that injection.
     */
    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var authController: AuthController

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderDeliveryBinding.bind(this)
    }
    fun bind(deliveryInfoItemV3: DeliveryInfoItemV3, minWidth: Int) {
        // The let runs only for a non-null png, and the inner check also skips an empty one.
        deliveryInfoItemV3.icon?.png?.let {
            if (!deliveryInfoItemV3.icon?.png.isNullOrEmpty())
                binding.deliveryIcon.setImageUrl(deliveryInfoItemV3.icon?.png)
        }


        val app = MainActivity.getMainActivity(context)
        // The hint price needs all of these: an authorized user, hasBlack, showHint true and a
        // non-empty hintPrice. Otherwise price is used, so with showHint true, hintPrice "" and
        // price "99", the view shows "99".
        if (app != null && app.isAuthorized && app.hasBlack()) {
            if (deliveryInfoItemV3.showHint == true && !deliveryInfoItemV3.hintPrice.isNullOrEmpty())
                binding.deliveryPrice.text = deliveryInfoItemV3.hintPrice
            else if (!deliveryInfoItemV3.price.isNullOrEmpty())
                binding.deliveryPrice.text = deliveryInfoItemV3.price
        } else {
            if (!deliveryInfoItemV3.price.isNullOrEmpty())
                binding.deliveryPrice.text = deliveryInfoItemV3.price
        }

        if (!deliveryInfoItemV3.name.isNullOrEmpty()) {
            // A minWidth of zero or less leaves the name's current minimum width unchanged.
            if (minWidth > 0)
                binding.deliveryName.minWidth = minWidth
            binding.deliveryName.text = deliveryInfoItemV3.name
        }

        if (deliveryInfoItemV3.showHint == true) {
            // The hint is joined with a space: hintLink "More" and hintSubtext "info" give "More
            // info". A subtext with no link gives " info" with a leading space.
            var hint = ""
            if (!deliveryInfoItemV3.hintLink.isNullOrEmpty())
                hint += deliveryInfoItemV3.hintLink
            if (!deliveryInfoItemV3.hintSubtext.isNullOrEmpty()) {
                hint += " " + deliveryInfoItemV3.hintSubtext
            }
            if (hint.isNotEmpty()) {
                binding.deliveryInfoHint.text = hint
                binding.deliveryInfoHint.visibility = VISIBLE
                if (!deliveryInfoItemV3.hintLink.isNullOrEmpty()) {
                    // Only the hintLink part of the hint is colored and made clickable; tapping it
                    // opens BlackInfoFragment.
                    val pair =
                        Pair(deliveryInfoItemV3.hintLink, OnClickListener { BlackInfoFragment.show(context) })
                    binding.deliveryInfoHint.makeLinksColor(
                        ContextCompat.getColor(context, R.color.black_link_color), false, pair
                    )
                }
            }
        }
    }
}
