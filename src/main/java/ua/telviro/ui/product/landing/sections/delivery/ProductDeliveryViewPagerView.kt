/*
 * Loads one delivery tab's data from the REST API and shows it as a vertical list. A request runs
 * on the IO scheduler, and its result is delivered on the main thread, where fullInfo picks the
 * list adapter. The subscription and a retry closure are kept together, so a request cut off by
 * detaching from the window can run again on the next attach.
 */
package ua.telviro.ui.product.landing.sections.delivery

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3
import ua.telviro.data.rest.entities.api2.product.sections.delivery.DeliveryTab
import ua.telviro.databinding.ProductLandingSectionDeliveryViewPagerViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryAdapter
import ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoAdapter

class ProductDeliveryViewPagerView : LinearLayout {
    @Inject
    lateinit var restApi: RestApi
    lateinit var binding: ProductLandingSectionDeliveryViewPagerViewBinding
    /**
     * subscription is the current request; pendingRequest re-runs it and is cleared only when the
     * request completes or fails.
     */
    private var subscription: Subscription? = null
    private var pendingRequest: (() -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private fun getDeliveryInfo(api: String, fullInfo: Boolean) {
        // Cancelling first keeps only the newest request alive, so a late result from an older tab
        // cannot overwrite the list.
        subscription?.unsubscribe()
        pendingRequest = { getDeliveryInfo(api, fullInfo) }
        subscription = restApi.getLandingDeliveryInfo(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DeliveryInfoV3> {
                    // Hides the shared progress indicator when the request finishes.
                    override fun onCompleted() {
                        pendingRequest = null
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                    }

                    // A failed request leaves the list empty and hides the progress indicator.
                    override fun onError(e: Throwable) {
                        pendingRequest = null
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                    }
                    override fun onNext(deliveryInfoV3: DeliveryInfoV3) {
                        setDelivery(deliveryInfoV3.deliveryInfoItemV3List, fullInfo)
                    }
                })
    }

    private fun setDelivery(deliveryInfoItemV3List: List<DeliveryInfoItemV3>, fullInfo: Boolean) {
        // fullInfo selects DeliveryInfoAdapter, otherwise ProductDeliveryAdapter. Each result
        // builds a new adapter and layout manager rather than updating the old ones.
        val adapter: RecyclerView.Adapter<*> = if (fullInfo) DeliveryInfoAdapter(deliveryInfoItemV3List) else ProductDeliveryAdapter(deliveryInfoItemV3List)
        val recyclerView = binding.deliveryRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    /**
     * Each bind starts a new request and cancels the previous one; a request cancelled on detach
     * is started again on attach.
     */
    fun onBind(deliveryTab: DeliveryTab, fullInfo: Boolean) {
        getDeliveryInfo(deliveryTab.api, fullInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A finished request also reports isUnsubscribed as true, but pendingRequest is null by
        // then. So only a request cut short by onDetachedFromWindow is started again.
        if (subscription?.isUnsubscribed == true) pendingRequest?.invoke()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribing stops onCompleted and onError from arriving, so pendingRequest stays set
        // for the next attach.
        subscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // restApi is injected here, so onBind must not run before inflation finishes; the pager
        // adapter calls it only on an inflated view.
        binding = ProductLandingSectionDeliveryViewPagerViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }
}
