/*
 * A LinearLayout row that shows one delivery option: an icon, a name, a price, an optional linked
 * hint and an optional nested list of extra hints. onFinishInflate creates the view binding and
 * injects the profile and auth controllers, so bind may only be called after inflation. bind fills
 * each child from a DeliveryInfoItemV3. Because rows are recycled, it resets the strikethrough
 * flag and the hint visibilities that an earlier item may have changed.
 */
package ua.telviro.ui.product.landing.sections.delivery.full.adapter

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.databinding.ProductLandingHolderDeliveryInfoBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.delivery.full.hint.DeliveryInfoHintAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.makeLinksColor

class DeliveryInfoItem: LinearLayout {
    lateinit var binding: ProductLandingHolderDeliveryInfoBinding

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * minWidth comes from the adapter's measuring pass, and 0 leaves the name view's current
     * minimum unchanged.
     */
    fun bind(data: DeliveryInfoItemV3, minWidth: Int) {
        with(binding) {
            // The icon is loaded only when a PNG url is present.
            if (data.icon != null && !data.icon.png.isNullOrEmpty())
                deliveryInfoIcon.setImageUrl(data.icon.png)
            if (!data.name.isNullOrEmpty()) {
                if (minWidth > 0)
                    deliveryInfoName.minWidth = minWidth
                deliveryInfoName.text = data.name
            }
            if (!data.price.isNullOrEmpty()) {
                // The price is struck through only when the user has a black profile, is
                // authorized, and the item shows a non-empty hint price. The isInitialized checks
                // skip the strike when injection has not happened yet.
                if (this@DeliveryInfoItem::profileController.isInitialized && profileController.hasBlack()
                    && this@DeliveryInfoItem::authController.isInitialized && authController.authorized()
                    && data.showHint != null && data.showHint == true && !data.hintPrice.isNullOrEmpty()) {
                    deliveryInfoPrice.apply {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    // Clearing only the strike bit keeps the other paint flags and undoes a strike
                    // left by a previous item on a recycled view.
                    deliveryInfoPrice.paintFlags = deliveryInfoPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                deliveryInfoPrice.text = data.price
            }

            // Comparing with true already excludes null; the hint view is hidden when the hint
            // text comes out empty.
            deliveryInfoHint.visibility = GONE
            if (data.showHint != null && data.showHint == true) {
                // Example: hintLink "Info" and hintSubtext "free" give "Info free"; with only the
                // subtext the result is " free", with a leading space.
                var hintText = ""
                if (!data.hintLink.isNullOrEmpty())
                    hintText += data.hintLink
                if (!data.hintSubtext.isNullOrEmpty()) {
                    hintText += " " + data.hintSubtext
                }
                if (hintText.isNotEmpty()) {
                    deliveryInfoHint.text = hintText
                    deliveryInfoHint.visibility = VISIBLE
                    if (!data.hintLink.isNullOrEmpty()) {
                        // Only the hintLink part of the text becomes a link colored with
                        // black_link_color, and clicking it opens BlackInfoFragment.
                        val links = arrayOf(
                            data.hintLink to View.OnClickListener {
                                BlackInfoFragment.show(context)
                            }
                        )
                        deliveryInfoHint.makeLinksColor(ContextCompat.getColor(context, R.color.black_link_color), false, *links)
                    }
                }
            }

            // An empty or null list hides the extra hints view and leaves its current
            // adapter.
            if (data.extraHintsList != null && data.extraHintsList.isNotEmpty()) {
                UiUtils.show(deliveryInfoExtraHintsList)
                // A new hint adapter and a new layout manager are created on every bind rather
                // than reused.
                val adapter: BindableRecyclerAdapter<Hint?> = DeliveryInfoHintAdapter(context)
                deliveryInfoExtraHintsList.layoutManager = LinearLayoutManager(context)
                deliveryInfoExtraHintsList.adapter = adapter
                adapter.replaceWith(data.extraHintsList)
            } else {
                deliveryInfoExtraHintsList.visibility = GONE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before bind is called, because reading the lateinit earlier
        // throws.
        binding = ProductLandingHolderDeliveryInfoBinding.bind(this)
        // Injection goes through the scope found from the context and fills profileController and
        // authController.
        ViewScope.viewScope(context).inject(this)
    }
}
