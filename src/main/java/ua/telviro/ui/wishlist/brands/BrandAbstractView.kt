/*
 * Base LinearLayout for one brand row that fills a logo, a name, a follower count and a pair of
 * follow/unfollow views from a BrandSub, and opens the brand landing page when the row is clicked.
 * A click on either follow view starts a REST call on a background coroutine. Only after that call
 * returns does it invoke the ISubscribeListener on the main thread, so the adapter can flip the
 * local state. mRestApi must be injected before the first follow click. The view is registered
 * with EventBus only while it is attached to a window.
 */
package ua.telviro.ui.wishlist.brands

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.view.MKImageView
import ua.telviro.utils.extentions.setTextOrHide

@StabilityInferred(parameters = 0)
abstract class BrandAbstractView : LinearLayout {


    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    // Failures are ignored; the launched job does nothing.
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    constructor(context: Context , attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context , attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * The direction comes from brandSub.mIsSubscribed at click time: false sends
     * setBrandSubscription, true sends removeBrandSubscription, each with the current count. If
     * the call throws, control never reaches withContext, the handler absorbs the failure, and
     * setSubscribed is not called, so the row keeps its old state.
     */
    private fun subscriptionSelect(brandSub: BrandSub,iSubscribeListener: SubBrandsAdapter.Companion.ISubscribeListener) {
        CoroutineScope(Dispatchers.Default).launch(exceptionHandler) {
            val result = if (!brandSub.mIsSubscribed) mRestApi.setBrandSubscription(brandSub.name, true, brandSub.subscription_count)
            else mRestApi.removeBrandSubscription(brandSub.name, true, brandSub.subscription_count)
            withContext(Dispatchers.Main){
                iSubscribeListener.setSubscribed()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the bus holds this view only
        // while it is on screen.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    open fun openBrandLanding(brandSub: BrandSub) {
        LandingFragment.show(context, "brand", brandSub.name, null)
    }

    fun setBrandLogo(imageView: MKImageView, brandSub: BrandSub) {
        if (brandSub.logo.isNullOrEmpty()){
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            // A rebind with the same URL leaves the image as it is (the compare is case-sensitive)
            // and only loads when the logo actually differs.
            if (imageView.originImageUrl == null || !imageView.originImageUrl.equals(brandSub.logo, false)) {
                imageView.useCircleView = true
                imageView.setImageUrl(brandSub.logo)
            }
        }
    }

    fun setBrandName(textView: TextView, brandSub: BrandSub) {
        textView.setTextOrHide(brandSub.name)
    }

    fun setFollowersCount(textView: TextView, brandSub: BrandSub) {
        textView.setText(resources.getQuantityString(R.plurals.supplier_followers_count, brandSub.subscription_count,brandSub.subscription_count))
    }

    fun setOnClickListener(brandSub: BrandSub) {
        setOnClickListener { openBrandLanding(brandSub) }
    }

    /**
     * Both views get one shared listener, because subscriptionSelect reads the state at click time
     * and picks set or remove itself.
     */
    fun setSubscribedInfo(unfollowed: View,followed: View,brandSub: BrandSub,iSubscribeListener: SubBrandsAdapter.Companion.ISubscribeListener) {
        unfollowed.visibility = if (brandSub.mIsSubscribed) View.GONE else View.VISIBLE
        followed.visibility = if (brandSub.mIsSubscribed) View.VISIBLE else View.GONE
        val setSubscriptionListener = View.OnClickListener {
            subscriptionSelect(brandSub, iSubscribeListener)
        }
        unfollowed.setOnClickListener(setSubscriptionListener)
        followed.setOnClickListener(setSubscriptionListener)
    }
}
