/*
 * A list-row view that shows one favourite brand with its name, circular logo, follower count and
 * a followed or unfollowed toggle. After XML inflation it binds its layout and receives the REST
 * API by injection. setInfo then fills the views and wires the clicks. A tap on either follow
 * state sends a subscribe or unsubscribe request on the IO dispatcher, then notifies the listener
 * on the main thread. The view is registered with EventBus only while it is attached to a window.
 */
package ua.telviro.ui.wishlist.brands

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import butterknife.ButterKnife

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.brands.FavBrand
import ua.telviro.databinding.FavouritesBrandsHolderItemBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.wishlist.ViewScope

@StabilityInferred(parameters = 0)
class FavBrandsHolderItem : LinearLayout {

    /**
     * Assigned in onFinishInflate, so calling setInfo before inflation completes throws an
     * uninitialized-property error.
     */
    lateinit var binding: FavouritesBrandsHolderItemBinding


    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    /**
     * Only the XML inflation constructors exist, so this view cannot be built in code without
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister call on detach, so the bus holds no reference to a detached
        // row.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FavouritesBrandsHolderItemBinding.bind(this)
        ButterKnife.bind(this)
        // Runs after the binding is set, so mRestApi is ready once inflation ends.
        ViewScope.viewScope(context).inject(this)
    }

    fun setInfo(favBrand: FavBrand, iSubscribeListener: FavBrandsAdapter.Companion.ISubscribeListener) {
        with(binding) {
            // Visibility is set on both branches, so a view reused for a brand with a name
            // shows it again.
            if (favBrand.name.isNullOrEmpty()) {
                brandInfoName.visibility = GONE
            } else {
                brandInfoName.visibility = VISIBLE
                brandInfoName.text = favBrand.name
            }
            if (!favBrand.logo.isNullOrEmpty()) {
                brandLogo.visibility = VISIBLE
                // The reload is skipped when the URL is unchanged, so rebinding the same brand
                // does not fetch its logo again.
                if (brandLogo.originImageUrl == null || !brandLogo.originImageUrl.equals(favBrand.logo)) {
                    brandLogo.useCircleView = true
                    brandLogo.setImageUrl(favBrand.logo)
                }
            } else {
                brandLogo.visibility = GONE
            }
            setFollowersCountInfo(favBrand.subscription_count)
            if (favBrand.mIsSubscribed) {
                brandUnfollowed.root.visibility = GONE
                brandFollowed.root.visibility = VISIBLE
            } else {
                brandUnfollowed.root.visibility = VISIBLE
                brandFollowed.root.visibility = GONE
            }
            // Both states call the same method, and the brand's mIsSubscribed flag at tap time
            // decides the request, not which view was tapped.
            brandFollowed.root.setOnClickListener {
                    subscriptionSelect(favBrand, iSubscribeListener)
            }
            brandUnfollowed.root.setOnClickListener {
                    subscriptionSelect(favBrand, iSubscribeListener)
            }
            setOnClickListener {
                LandingFragment.show(
                    context, "brand", favBrand.name, null
                )
            }
        }
    }

    private fun subscriptionSelect(brand: FavBrand, listener: FavBrandsAdapter.Companion.ISubscribeListener) {
        // A fresh scope is made for each tap and is not tied to the view, so the request outlives
        // detachment.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            if (!brand.mIsSubscribed) {
                mRestApi.setBrandSubscription(brand.name, true, brand.subscription_count)
            } else {
                mRestApi.removeBrandSubscription(brand.name, true, brand.subscription_count)
            }
            // Reached only if the request did not throw. The flag on the brand is not changed
            // here.
            withContext(Dispatchers.Main) { listener.setSubscribed() }
        }
    }

    // Runs the block only when the instance has the requested type.
    private inline fun <reified T> tryCast(instance: Any, block: T.() -> Unit) {
        if (instance is T) {
            block(instance)
        }
    }


    // Errors of the subscription request are swallowed.
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    private fun setFollowersCountInfo(followersCount: Int) {
        // The plural form comes from the count, so 1 and 5 can pick different wordings.
        binding.brandFollowersCount.text =
            resources.getQuantityString(R.plurals.supplier_followers_count, followersCount, followersCount)
    }
}
