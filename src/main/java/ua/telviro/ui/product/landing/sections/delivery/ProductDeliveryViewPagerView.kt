package ua.telviro.ui.product.landing.sections.delivery

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import rx.Observer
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

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private fun getDeliveryInfo(api: String, fullInfo: Boolean) {
        // Results are delivered on the main thread because setDelivery touches views.
        restApi.getLandingDeliveryInfo(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DeliveryInfoV3> {
                    // Hides the shared progress indicator only on success; after onError the
                    // indicator is left as it was.
                    override fun onCompleted() {
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                    }

                    // Errors are swallowed, so a failed request leaves the list empty with no
                    // message.
                    override fun onError(e: Throwable) {}
                    override fun onNext(deliveryInfoV3: DeliveryInfoV3) {
                        setDelivery(deliveryInfoV3.deliveryInfoItemV3List, fullInfo)
                    }
                })
    }

    private fun setDelivery(deliveryInfoItemV3List: List<DeliveryInfoItemV3>, fullInfo: Boolean) {
        // fullInfo picks the detailed adapter; both take the same item list.
        val adapter: RecyclerView.Adapter<*> = if (fullInfo) DeliveryInfoAdapter(deliveryInfoItemV3List) else ProductDeliveryAdapter(deliveryInfoItemV3List)
        val recyclerView = binding.deliveryRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    /**
     * Each bind starts a new request whose subscription is never kept, so it can still complete
     * after the page is destroyed.
     */
    fun onBind(deliveryTab: DeliveryTab, fullInfo: Boolean) {
        getDeliveryInfo(deliveryTab.api, fullInfo)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection must happen before onBind, which uses restApi and later the
        // binding.
        binding = ProductLandingSectionDeliveryViewPagerViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }
}
