/*
 * Section view that loads promo banners for a product landing page from the REST API and shows
 * them in a horizontal list. onFinishInflate creates the binding and injects restApi, so it must
 * run before onBindSection. Each bind saves a closure that replays itself in lastBind, cancels any
 * earlier request and starts a new one on an IO thread, handling the result on the main thread. If
 * the view detaches while a request is running, the request is cancelled and reloadOnAttach is
 * set, so the next attach replays the last bind and requests the banners again.
 */
package ua.telviro.ui.product.landing.sections.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.campaign.BannerListResponse
import ua.telviro.data.rest.entities.api2.product.sections.banner.ProductLandingSectionBanner
import ua.telviro.databinding.ProductLandingSectionBannerBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.banner.adapter.ProductPromoAdapter

@StabilityInferred(parameters = 0)
class ProductSectionViewBanner : LinearLayout,
    BindProductLandingSection<ProductLandingSectionBanner> {
    @Inject
    lateinit var restApi: RestApi
    lateinit var binding: ProductLandingSectionBannerBinding
    /**
     * The request from the latest bind. It is never reset to null, and onDetachedFromWindow checks
     * isUnsubscribed to tell whether it is still running.
     */
    private var subscription: Subscription? = null
    /**
     * Captures the arguments of the last onBindSection call so the same bind can be repeated after
     * reattachment.
     */
    private var lastBind: (() -> Unit)? = null
    /**
     * Set only when a detach cancels a request that had not yet ended. A request that already
     * delivered or failed is not repeated.
     */
    private var reloadOnAttach = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionBannerBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewBanner")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            // The flag is cleared before the replay, and the replayed onBindSection clears it
            // again anyway.
            reloadOnAttach = false
            lastBind?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        val s = subscription
        if (s != null && !s.isUnsubscribed) {
            s.unsubscribe()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(
        section: ProductLandingSectionBanner,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        // Cancelling the earlier request keeps a late response from a previous bind from replacing
        // this section's banners.
        subscription?.unsubscribe()
        // A fresh bind replaces any reload still pending from an earlier detach.
        reloadOnAttach = false
        lastBind = { onBindSection(section, position, productId, iRemoveViewListener) }
        // This path only hides the view. Unlike an empty or failed response, it does not call
        // iRemoveViewListener.remove().
        if (section.api.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // The network call runs on the io scheduler, and the callbacks below run on the main
        // thread, where views may be touched.
        subscription = restApi.getLandingBanners(section.api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BannerListResponse> {
                override fun onCompleted() {
                }

                // A failed request is logged and the section is hidden and removed, as for an
                // empty result.
                override fun onError(e: Throwable) {
                    Log.e("ProductSectionViewBanner", "Banner request failed", e)
                    visibility = GONE
                    iRemoveViewListener.remove()
                }

                override fun onNext(banners: BannerListResponse) {
                    // An empty banner list hides the section and asks the listener to remove it,
                    // the same as a failed request.
                    if (banners.items.isEmpty()) {
                        visibility = GONE
                        iRemoveViewListener.remove()
                        return
                    }

                    // Each response builds a new adapter and a horizontal layout manager,
                    // replacing whatever the list showed before.
                    val adapter = ProductPromoAdapter(banners.items)
                    val layoutManager =
                        LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    binding.productsBannerRecyclerview.layoutManager = layoutManager
                    binding.productsBannerRecyclerview.adapter = adapter
                }
            })
    }
}
