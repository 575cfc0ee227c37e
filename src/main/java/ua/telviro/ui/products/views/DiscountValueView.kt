/*
 * Shows a product's discount label and, for campaign products, either a countdown or a
 * campaign-ended marker. setDiscountInfo first shows or hides the label container from list_label,
 * then setTimerInfo picks the timer state by comparing the campaign end with server-corrected
 * current time. The binding is created in onFinishInflate, so both public methods need inflation
 * to have finished. resetTimer stops the countdown, clears its text and hides the timer container,
 * suited to reusing the view for another product.
 */
package ua.telviro.ui.products.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.TimeUnit
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.databinding.DiscountValueViewBinding
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.utils.ServerDateTimeUtils

class DiscountValueView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Set in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var discountBinding: DiscountValueViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        discountBinding = DiscountValueViewBinding.bind(this)
    }

    fun  resetTimer() {
        discountBinding.countDown.stop()
        discountBinding.countDown.text = ""
        discountBinding.discountValueContainer.visibility = View.GONE
    }

    private fun setTimerInfo(productInfo: ProductInfo) = with(discountBinding) {
        // A campaignId of 0 touches no timer view, so their earlier state stays unless resetTimer
        // was called first.
        if (productInfo.campaignId != 0) {
            discountValueContainer.visibility = View.VISIBLE
            campaignTimeEnd.visibility = View.GONE

            val currentServerCorrectedDateTime = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()

            productInfo.getCampaignEndTime(null)?.let { endTime ->
                if (endTime.time > currentServerCorrectedDateTime) {
                    // A countdown appears only within the final hour: 45 minutes left gives
                    // setMillisLeft(2,700,000), while 2 hours left hides the countdown instead.
                    if (endTime.time - currentServerCorrectedDateTime < TimeUnit.HOURS.toMillis(1)) {
                        countDown.apply {
                            this.visibility = View.VISIBLE
                            this.setType(CountDownLabel.Type.PRODUCT)
                            this.setMillisLeft(endTime.time - currentServerCorrectedDateTime)
                            this.start(this)
                        }
                    } else {
                        // With more than an hour left, the timer container stays visible only when
                        // a non-empty list label exists.
                        productInfo.list_label?.let {
                            if (productInfo.list_label?.label.isNullOrEmpty()) {
                                discountValueContainer.visibility = View.GONE
                            }
                        } ?: kotlin.run {
                            discountValueContainer.visibility = View.GONE
                        }
                        discountBinding.countDown.visibility = View.GONE
                    }
                } else {
                    // An end time not after now is handled like a missing end time below: hide the
                    // timer and show the ended marker.
                    discountValueContainer.visibility = View.GONE
                    campaignTimeEnd.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                discountValueContainer.visibility = View.GONE
                campaignTimeEnd.visibility = View.VISIBLE
            }
        }
    }

    fun setDiscountInfo(productInfo: ProductInfo) = with(discountBinding) {
        productInfo.list_label?.let { label ->
            label.label?.takeIf { it.isNotEmpty() }?.let {
                // Assigns the binding's data-binding variable; the takeIf above guarantees a
                // non-empty string here.
                discountValue = productInfo.list_label?.label
                discountContainer.visibility = View.VISIBLE
            } ?: kotlin.run {
                discountContainer.visibility = View.GONE
            }
        } ?: kotlin.run {
            discountContainer.visibility = View.GONE
        }
        setTimerInfo(productInfo)
    }
}
