/*
 * Shows a product's delivery options on the landing page: it binds the section's title, estimate
 * and optional black block, then loads delivery items over REST and lists them in a RecyclerView.
 * The endpoint is picked from the selected size through apiBySku, falling back to the section's
 * api, and an EventBus size-click event reloads it while the view is visible. Injection and view
 * binding happen in onFinishInflate, so restApi, buyLandingController and binding are ready before
 * onBindSection runs. Only one request is kept at a time, and detaching cancels an unfinished one
 * and marks it for a reload on the next attach.
 */
package ua.telviro.ui.product.landing.sections.delivery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3
import ua.telviro.data.rest.entities.api2.product.sections.delivery.ProductLandingSectionDelivery
import ua.telviro.databinding.ProductLandingSectionDeliveryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryAdapter
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize

class ProductSectionViewDelivery : LinearLayout, BindProductLandingSection<ProductLandingSectionDelivery> {

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var buyLandingController: BuyLandingController

    lateinit var binding: ProductLandingSectionDeliveryBinding
    lateinit var deliveryInfoItemV3List: List<DeliveryInfoItemV3>
    lateinit var productLandingSectionDelivery: ProductLandingSectionDelivery

    /**
     * Holds the current delivery request; it is replaced on each fetch, so only the latest
     * response reaches setDelivery.
     */
    private var deliverySubscription: Subscription? = null
    /**
     * Set only when detaching cut off a request that was still running, so a reattached view loads
     * again instead of staying empty.
     */
    private var refetchOnAttach = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewDelivery")
    }

    private fun fetchAndUpdateDeliveryBlock() {
        // Null when no size is selected, which sends the lookup below to the section's default
        // api.
        val size = buyLandingController.size?.buy_id
        // For example, a selected size with buy_id "42" and an apiBySku entry for "42" loads that
        // endpoint; a missing map, a missing entry or no selected size uses section.api.
        val api = productLandingSectionDelivery.apiBySku?.get(size) ?: productLandingSectionDelivery.api

        updateDeliveryInfo(api)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(
        section: ProductLandingSectionDelivery,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        productLandingSectionDelivery = section

        // The section counts as visible when it has a non-empty api or at least one tab; otherwise
        // it hides itself, asks the listener to remove it and fetches nothing.
        val visibleSection = section.api.isNotEmpty() || !section.tabs.isNullOrEmpty()
        if (!visibleSection) {
            visibility = View.GONE
            iRemoveViewListener.remove()
            return
        }

        binding.deliveryTopContainerNew.visibility = View.VISIBLE

        if (!section.title.isNullOrEmpty()) {
            binding.deliveryTitleNew.text = section.title
        }

        if (!section.estimate.isNullOrEmpty()) {
            binding.deliveryEstimateNew.text = section.estimate
        }

        // Visibility is set in both branches, so the nested block always matches the current
        // section data.
        if (section.tryblack_block != null) {
            binding.tryBlackNew.root.visibility = View.VISIBLE
            binding.tryBlackNew.root.bind(section.tryblack_block)
        } else {
            binding.tryBlackNew.root.visibility = View.GONE
        }

        fetchAndUpdateDeliveryBlock()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means size-click events reach this
        // view only while it is in a window.
        EventBus.register(this)
        if (refetchOnAttach) {
            refetchOnAttach = false
            fetchAndUpdateDeliveryBlock()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // A request that already finished does not set the flag, so a plain detach and reattach
        // makes no new call.
        if (deliverySubscription?.isUnsubscribed == false) {
            deliverySubscription?.unsubscribe()
            refetchOnAttach = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is created here because the child views exist only after inflation finishes.
        binding = ProductLandingSectionDeliveryBinding.bind(this)

        val viewScope = ViewScope.viewScope(context)
        // Fills restApi and buyLandingController, which every fetch path reads.
        viewScope.inject(this)
    }

    @Subscribe
    fun onProductSizeClickEventEvent(event : ProductSectionViewSize.Companion.OnProductSizeClickEvent){
        // A section hidden in onBindSection ignores size changes, so it never sends a request.
        if (visibility == View.VISIBLE) {
            fetchAndUpdateDeliveryBlock()
        }
    }

    private fun setDelivery(deliveryInfoItemV3List: List<DeliveryInfoItemV3>) {
        this.deliveryInfoItemV3List = deliveryInfoItemV3List

        val adapter = ProductDeliveryAdapter(this.deliveryInfoItemV3List)
        // Each response gets a new adapter and layout manager; nested scrolling is turned off so
        // the list does not take nested scroll gestures itself.
        binding.deliveryRecyclerView.layoutManager = LinearLayoutManager(binding.deliveryRecyclerView.context)
        binding.deliveryRecyclerView.isNestedScrollingEnabled = false
        binding.deliveryRecyclerView.adapter = adapter
    }

    private fun updateDeliveryInfo(api: String?) {
        // Cancelling the previous request first stops an older response from overwriting the list
        // after a quick size change.
        deliverySubscription?.unsubscribe()
        // The call runs on the io scheduler, and results arrive on the main thread, where the
        // RecyclerView is updated.
        deliverySubscription = restApi.getLandingDeliveryInfo(api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DeliveryInfoV3> {
                override fun onCompleted() {
                }

                // On an error the list keeps whatever it showed before.
                override fun onError(e: Throwable) {
                }

                override fun onNext(deliveryInfoV3: DeliveryInfoV3) {
                    setDelivery(deliveryInfoV3.deliveryInfoItemV3List)
                }
            })
    }
}
