/*
 * Shows a banner only while the user has no delivered orders, and hides it otherwise. The banner
 * text is either a generic label or a pluralized count of loyalty days, both read from
 * ProfileController.userProfileInfo. Inflation injects dependencies, finds the text view and does
 * a first refresh. Attaching to a window registers the view on EventBus, adds the click listener
 * and refreshes again, and detaching undoes both. Order-count events from the bus rerun the same
 * show-or-hide logic. A click opens BlackInfoFragment.
 */
package ua.telviro.ui.campaigns.baner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.campaigns.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.RoundedLayout

class BlackBannerView : RoundedLayout, View.OnClickListener {

    @Inject
    lateinit var profileController: ProfileController
    private lateinit var textView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection has to come before updateOrdersCount, because profileController is lateinit
        // and is read there.
        ViewScope.viewScope(context).inject(this)
        textView = this.findViewById(R.id.campaigns_black_banner_count_text_view) as TextView
        updateOrdersCount()
    }

    private fun updateOrdersCount() {
        val userProfileInfo = profileController.userProfileInfo
        // A missing profile counts as 0 delivered orders, so the banner is shown in that case.
        val validOrderCount = userProfileInfo?.delivered_orders ?: 0
        onUpdateOrdersCount(validOrderCount)
    }

    private fun onUpdateOrdersCount(mValidDeliveredOrderCount: Int) {
        // For example, a count of 0 shows the banner and a count of 3 hides it. Negative counts
        // are also shown.
        if (mValidDeliveredOrderCount <= 0) {
            val info = profileController.userProfileInfo
            val loyaltyDays = info?.loyalty_days
            // -1 stands for missing profile info, so the check below falls back to the generic
            // label.
            val loyaltyDaysCount = info?.getLoyaltyDaysCount() ?: -1

            // With loyalty_days non-empty and a count of 5, the plural resource is chosen for 5
            // and formatted with 5. A count of 0 is still formatted, because only negative counts
            // are rejected.
            if (loyaltyDays.isNullOrEmpty() || loyaltyDaysCount < 0) {
                textView.setText(R.string.campaigns_black_banner_label)
            } else {
                textView.text = resources.getQuantityString(
                    R.plurals.plurals_campaigns_black_banner_loyalty_days,
                    loyaltyDaysCount,
                    loyaltyDaysCount
                )
            }

            UiUtils.show(this)
        } else {
            UiUtils.hide(this)
        }
    }

    @Subscribe
    fun onUpdateOrdersCountEvent(event: ProfileController.OnUpdateOrdersCountEvent?) {
        // The value comes from the event's payload. If the event or its payload is null, the
        // profile's delivered_orders is used, and then 0.
        val validOrderCount = event?.get() ?: profileController.userProfileInfo?.delivered_orders ?: 0
        onUpdateOrdersCount(validOrderCount)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with unregistration in onDetachedFromWindow, so the view
        // gets bus events only while it is attached.
        EventBus.register(this)
        setOnClickListener(this)
        // The view refreshes again on every attach, because the profile may have changed while it
        // was detached and it missed events during that time.
        updateOrdersCount()
    }

    override fun onClick(v: View?) {
        BlackInfoFragment.show(context)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        setOnClickListener(null)
    }
}
