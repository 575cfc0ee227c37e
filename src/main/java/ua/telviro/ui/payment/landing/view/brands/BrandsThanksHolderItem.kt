/*
 * Shows one brand row on the screen shown after a payment. Once inflated, it binds its layout and
 * injects itself. setInfo then fills the name, logo, follower count and follow state, and sets
 * click handling, through helper calls. Opening a brand landing posts an event to close the
 * payment-done screen before the normal landing is opened.
 */
package ua.telviro.ui.payment.landing.view.brands

import android.content.Context
import android.util.AttributeSet

import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.databinding.SubscriptionsBrandsThanksHolderItemBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.payment.events.ClosePaymentDoneFragmentEvent
import ua.telviro.ui.wishlist.ViewScope
import ua.telviro.ui.wishlist.brands.BrandAbstractView
import ua.telviro.ui.wishlist.brands.SubBrandsAdapter

class BrandsThanksHolderItem : BrandAbstractView {

    /**
     * Assigned only in onFinishInflate. Calling setInfo before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SubscriptionsBrandsThanksHolderItemBinding

    /**
     * Only the XML constructors exist, so this view is meant to be created by layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind(this) needs the child views to already exist, which is why it runs here and not in
        // a constructor.
        binding = SubscriptionsBrandsThanksHolderItemBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    // Close the payment done screen before opening the brand landing
    override fun openBrandLanding(brandSub: BrandSub) {
        EventBus.postToUi(ClosePaymentDoneFragmentEvent())
        super.openBrandLanding(brandSub)
    }

    fun setInfo(brandSub: BrandSub, iSubscribeListener: SubBrandsAdapter.Companion.ISubscribeListener) {
        with(binding) {
            setBrandName(brandInfoName, brandSub)
            setBrandLogo(brandLogo, brandSub)
            setFollowersCount(brandFollowersCount, brandSub)
            // Both the unfollowed and followed included layouts are passed along with the
            // listener, so the helper can choose which state to show and route subscribe actions.
            setSubscribedInfo(brandUnfollowed.root, brandFollowed.root, brandSub, iSubscribeListener)
            setOnClickListener(brandSub)
        }
    }
}
