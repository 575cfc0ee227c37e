/*
 * Shows a product landing section that lists linked products grouped by kind, loaded from an API
 * path the section supplies. onBindSection stores the product id and the removal listener, then
 * starts the request on an IO thread. The result arrives on the main thread, where setLinked fills
 * a RecyclerView and wires the "all" button. If the request fails or returns no kinds, the view
 * asks its host to remove it. Binding and injection happen in onFinishInflate, so the view must be
 * inflated before it is bound.
 */
package ua.telviro.ui.product.landing.sections.linked

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.FilterTypeId
import ua.telviro.data.rest.entities.api2.product.sections.linked.LandingLinkedResponse
import ua.telviro.data.rest.entities.api2.product.sections.linked.ProductLandingSectionLinked
import ua.telviro.data.rest.entities.api2.product.sections.linked.Value
import ua.telviro.databinding.ProductLandingSectionLinkedBinding
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope

class ProductSectionViewLinked : LinearLayout, BindProductLandingSection<ProductLandingSectionLinked> {

    companion object {
        /**
         * Upper bound on the kinds shown in the list; the "all" button still receives every kind
         * id.
         */
        const val MAX_KIND_COUNT = 4
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var binding: ProductLandingSectionLinkedBinding
    lateinit var iRemoveViewListener: IRemoveViewListener

    @Inject lateinit var restApi: RestApi

    /**
     * Set in onBindSection before the request starts; setLinked and the button handler read it, so
     * reading it earlier would throw.
     */
    lateinit var mProductId: String

    private fun getLinked(api: String?) {
        val observable = restApi.getLinkedProducts(api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(object : Observer<LandingLinkedResponse> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                // Any network or parsing error removes the whole section instead of leaving an
                // empty view; the listener is always assigned before this request is made.
                iRemoveViewListener.remove()
            }

            override fun onNext(landingLinkedResponse: LandingLinkedResponse) {
                setLinked(landingLinkedResponse)
            }
        })

    }

    private fun setLinked(landingLinkedResponse: LandingLinkedResponse) {
        val kinds = landingLinkedResponse.findValuesByType(FilterTypeId.KIND.typeId)
        val items = landingLinkedResponse.items
        val viewIds = ArrayList<String>()

        // Example: six kinds put six ids into viewIds, then the list is cut to the first four,
        // while the button navigates with all six ids.
        if (!kinds.isNullOrEmpty()) {
            kinds.forEach {
                viewIds.add(it.value_id)
            }

            // Trims the kinds list in place by copying the first MAX_KIND_COUNT entries, clearing
            // it and refilling it.
            if (kinds.size > MAX_KIND_COUNT) {
                val smallKinds = ArrayList<Value>()
                smallKinds.addAll(kinds.subList(0, MAX_KIND_COUNT))
                kinds.clear()
                kinds.addAll(smallKinds)
            }
            val adapterLocal = LinkedProductKindsAdapter()
            binding.linkedProductKindList.layoutManager = LinearLayoutManager(context)
            binding.linkedProductKindList.adapter = adapterLocal
            adapterLocal.init(arrayListOf(mProductId), kinds, items)
            binding.allLinkedProducts.setOnClickListener {
                Navigation.showRelatedProducts(context, arrayListOf(mProductId), viewIds)
            }
        } else {
            // Checks that a listener was assigned before calling it.
            if (this::iRemoveViewListener.isInitialized) {
                iRemoveViewListener.remove()
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection must be ready before onBindSection, because setLinked uses binding
        // and getLinked uses restApi.
        binding = ProductLandingSectionLinkedBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewLinked")
    }


    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionLinked, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        // An empty or missing api hides the view without making a request and without notifying
        // the listener.
        if (section.api.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        this.mProductId = productId
        this.iRemoveViewListener = iRemoveViewListener

        getLinked(section.api)
    }

}
