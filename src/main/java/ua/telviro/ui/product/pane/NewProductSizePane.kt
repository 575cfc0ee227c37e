/*
 * Shows a product's sizes as a selectable flow grid, along with an optional size-on-photo line, a
 * low-stock hint, a vendor-size hint and a link that opens the size chart. setProductDetails
 * always stores the product, but it fills the adapter only while views are bound. When it does, it
 * restores the earlier selection and passes the grid to BuyController. A click toggles the size,
 * updates BuyController, posts OnProductSizeClickEvent and, in buy-on-select mode, starts a
 * purchase. Views are found in onFinishInflate and dropped on detach. On reattach they are found
 * again and the stored details are replayed.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.FlowListView
import ua.telviro.utils.AnalyticsUtils

class NewProductSizePane @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FlowListView.OnItemClickListener {

    @Inject lateinit var baseFragment: WeakReference<BaseFragment>
    @Inject lateinit var buyController: BuyController

    /**
     * Stored together with the details; later passed to analytics and to buyController.buy.
     */
    var source: Source.SourceList? = null
    private var adapter: NewProductSizesAdapter? = null

    private var gridSizes: FlowListView? = null
    private var sizeChart: View? = null
    private var titleLayout: View? = null
    private var countInfoText: TextView? = null
    private var photoSizeText: TextView? = null
    private var productVendorLayout: View? = null
    private var productVendorSizeText: TextView? = null
    private var productDetails: ProductInfo? = null

    /**
     * Built from size_table with empty rows dropped. It stays null when the table is missing or
     * empty, and a null value hides the chart link.
     */
    private var sizeChartData: ArrayList<ArrayList<String>>? = null
    private val availableSizes = ArrayList<String>()

    private var sizeTableId: Int? = null

    /**
     * When true, a click buys at once. The chart link and quantity hint are hidden, and
     * setupSizesAvailable skips registering the grid with BuyController.
     */
    private var isBuyOnSelectSizeEnabled: Boolean = false

    fun setBuyOnSelectSizeEnabled(isEnabled: Boolean) {
        isBuyOnSelectSizeEnabled = isEnabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.new_product_info_size_pane, this) // append view to self

        initViews()
        adapter = NewProductSizesAdapter(context)
        gridSizes?.setAdapter(adapter)
        gridSizes?.setOnItemClickListener(this)

        // Injection runs last. setProductDetails reads buyController, so it needs this step to
        // have happened first.
        ViewScope.viewScope(context)?.inject(this)
    }

    private fun initViews() {
        gridSizes = findViewById(R.id.grid_sizes)
        sizeChart = findViewById(R.id.text_size_chart)
        titleLayout = findViewById(R.id.product_size_pane_info_title_layout)
        countInfoText = findViewById(R.id.product_size_pane_info_count_info_text)
        photoSizeText = findViewById(R.id.product_size_pane_photo_size_text)
        productVendorLayout = findViewById(R.id.product_vendor_layout)
        productVendorSizeText = findViewById(R.id.product_vendor_size_text)

        sizeChart?.setOnClickListener { onSizeChartClicked() }
        productVendorLayout?.setOnClickListener { onProductVendorIconClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // A null gridSizes means the pane was detached. The adapter survived the detach, so it is
        // re-attached here and any stored details are shown again.
        if (gridSizes == null) {
            initViews()
            gridSizes?.setAdapter(adapter)
            gridSizes?.setOnItemClickListener(this)

            productDetails?.let {
                setProductDetails(it, source)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        gridSizes?.setAdapter(null)
        gridSizes?.setOnItemClickListener(null)
        sizeChart?.setOnClickListener(null)

        // Nulling gridSizes is what setProductDetails and onAttachedToWindow check to tell that
        // the pane is detached.
        gridSizes = null
        sizeChart = null
        titleLayout = null
        countInfoText = null
    }

    fun setProductDetails(productDetails: ProductInfo, source: Source.SourceList?) {
        // Details that arrive while detached are stored but not shown; the reattach replay shows
        // the latest details.
        this.productDetails = productDetails
        this.source = source

        if (gridSizes == null) return

        setupPhotoSize(productDetails)

        // A null skus list is handled as having no sizes.
        val sizes = productDetails.skus ?: emptyList()

        if (productDetails.hasSizes()) {
            setupSizesAvailable(productDetails, sizes, gridSizes!!)
        } else {
            hideSizes(productDetails, gridSizes!!)
        }
        // Reads the controller's current size, which setupSizesAvailable may just have restored.
        showVendorSize(buyController.size)
        updateQuantityInfo(productDetails)
    }

    private fun hideSizes(productDetails: ProductInfo, gridSizes: FlowListView) {
        UiUtils.hide(gridSizes)
        UiUtils.hide(titleLayout)
        UiUtils.hide(sizeChart)
        // The grid is still passed to BuyController even though it is hidden.
        buyController.setSizesView(productDetails.skus, gridSizes)
    }

    private fun setupPhotoSize(productDetails: ProductInfo) {

        val map = productDetails.properties
        // A missing properties map or missing key gives null, which hides the text.
        val photoSize: String? = if (map != null)(map.get(Properties.PropertyKeys.SIZEONPHOTO.toString()) as String?) else null
        UiUtils.setVisible(!TextUtils.isEmpty(photoSize), photoSizeText)
        photoSizeText?.let {
            it.text = resources.getString(R.string.product_info_photo_size, photoSize)
        }
    }

    private fun setupSizesAvailable(
            productDetails: ProductInfo,
            sizes: List<ProductInfo.Size>,
            gridSizes: FlowListView
    ) {

        // The adapter is null only before onFinishInflate, and then nothing is filled.
        val adapter = adapter ?: return

        sizeChartData = null
        productDetails.size_table?.let {
            if (it.isNotEmpty()) {

                // For example [[S,M],[],[44,46]] becomes [[S,M],[44,46]], and each kept row is
                // copied into its own ArrayList.
                val sizeChart = it
                    .filter(List<String>::isNotEmpty)
                    .map(::ArrayList)

                sizeChartData = ArrayList(sizeChart)
            }
        }
        sizeTableId = productDetails.size_table_id

        // availableSizes is rebuilt on every call from the current sizes.
        availableSizes.clear()
        sizes.forEach { size ->
            size.size
                    ?.let(availableSizes::add)
        }

        // The selected item is captured before replaceWith. It is reselected only if the same
        // position still holds an item with the same id. For example, if id 7 was at position 2
        // and is still at position 2, it is reselected and sent to the controller. If it moved,
        // nothing is selected.
        var item: ProductInfo.Size? = null
        val selected = gridSizes!!.getSelectedItemPosition()

        if (selected >= 0) {
            item = adapter.getItem(selected) as ProductInfo.Size?
        }

        adapter.replaceWith(sizes)

        if (!isBuyOnSelectSizeEnabled) {
            buyController.setSizesView(productDetails.skus, gridSizes)
        }

        if (item != null && selected < adapter.count) {
            val selectedItem = adapter.getItem(selected) as ProductInfo.Size?

            if (selectedItem != null && item.id == selectedItem.id) {
                gridSizes.setItemSelected(selected, true)
                buyController.setSize(null) // reset prev
                buyController.setSize(selectedItem)
            }
        }

        // Passing null skips the empty-adapter fallback in updateQuantityInfo. setProductDetails
        // later calls it again with the details.
        updateQuantityInfo(null)

        // Posted with isSelected false even when a selection was restored, and selected may be -1.
        EventBus.post(OnProductSizeClickEvent(selected, false))

        UiUtils.show(gridSizes)
        UiUtils.show(titleLayout)
        UiUtils.setVisible(!isBuyOnSelectSizeEnabled, sizeChart)

        // The link is hidden whenever there is no chart data, whatever the buy-on-select mode.
        if (sizeChartData.isNullOrEmpty()) {
            UiUtils.hide(findViewById<View>(R.id.text_size_chart))
        }
    }

    private fun showVendorSize(selectedSize: ProductInfo.Size?) {
        // For example, size "M" with vendor_size "40" shows the hint, while "M" with "M" or an
        // empty vendor size hides it.
        if (selectedSize != null
                && !TextUtils.isEmpty(selectedSize.vendor_size)
                && selectedSize.size != selectedSize.vendor_size
        ) {
            productVendorSizeText?.text =
                resources.getString(R.string.vendor_size_text, selectedSize.vendor_size)
            UiUtils.show(productVendorLayout)
        } else {
            UiUtils.hide(productVendorLayout)
        }
    }

    private fun updateQuantityInfo(productDetails: ProductInfo?) {
        if (isBuyOnSelectSizeEnabled) {
            UiUtils.hide(countInfoText)
            return
        }

        var isVisible = false
        val adapter = adapter
        val gridSizes = gridSizes

        // The hint appears only for quantities 1 to 3. A selected size with 2 left shows it, while
        // 0 or 4 hides it.
        if (adapter != null
                && !adapter.isEmpty
                && gridSizes != null
                && gridSizes.getSelectedItemPosition() >= 0
        ) {
            val selectedItem = adapter.getItem(gridSizes.getSelectedItemPosition()) as ProductInfo.Size?
            val quantity = (selectedItem?.availableQuantity ?: 0)
            if (quantity in 1..3) {
                isVisible = true
                countInfoText?.text = resources.getString(R.string.product_size_count_info, quantity)
            }
        }

        // When the adapter is empty, the product has no size list, so the first sku's quantity is
        // used instead.
        if (adapter != null && adapter.isEmpty && productDetails != null) {
            val productSkus = productDetails.skus
            if (productSkus != null && productSkus.isNotEmpty()) {
                val quantity = productSkus[0].availableQuantity
                if (quantity in 1..3) {
                    isVisible = true
                    countInfoText?.text = resources.getString(R.string.product_size_count_info, quantity)
                }
            }
        }

        UiUtils.setVisible(isVisible, countInfoText)
    }

    override fun onItemClick(view: View, position: Int) {
        // Sizes that the adapter reports as disabled are ignored.
        if (!view.isEnabled) return

        val adapter = adapter ?: return
        // Clicking an already activated size deselects it. The new state (!activated) is also what
        // the event reports.
        val activated = view.isActivated
        if (adapter.count > position) {
            gridSizes?.setItemSelected(position, !activated)
        }

        buyController.setSize(
                if (adapter.count > position) adapter.getItem(position) else null
        )

        updateQuantityInfo(null)

        EventBus.post(
                OnProductSizeClickEvent(
                        position,
                        !activated
                )
        )

        // Analytics are sent only if the controller holds a size after the click.
        buyController.size?.let {

            AnalyticsUtils.getHelper()
                .pushProductClickSelectSize(
                    context,
                    productDetails?.uuid,
                    it.size,
                    isBuyOnSelectSizeEnabled,
                    source
                )
        }

        if (isBuyOnSelectSizeEnabled) {
            // The purchase starts right after the size is set on the controller.
            buyController.buy(source, false)
        }
        showVendorSize(buyController.size)
    }

    /**
     * Selections are cleared once an add-to-basket completes in either actions pane. The two
     * handlers share a name and are dispatched by event type.
     */
    @Subscribe
    fun onAddToBasketEvent(event: NewActionsPane.AddToBasketEvent) {
        if (event.get() == NewActionsPane.AddToBasketEvent.AddToBasketState.COMPLETE) {
            gridSizes?.clearSelections()
        }
    }

    @Subscribe
    fun onAddToBasketEvent(event: BottomActionsPane.AddToBasketEvent) {
        if (event.get() == BottomActionsPane.AddToBasketEvent.AddToBasketState.COMPLETE) {
            gridSizes?.clearSelections()
        }
    }

    /**
     * availableSizes is passed as the field itself, so the next setupSizesAvailable call clears
     * and refills this same list.
     */
    private fun onSizeChartClicked() {
        EventBus.post(
            SizeChartOpenEvent(
                sizeTableId,
                sizeChartData,
                availableSizes,
                productDetails?.uuid
            )
        )
    }

    private fun onProductVendorIconClicked() {
        // The dialog only shows the message, and its positive handler does nothing.
        MaterialDialog.Builder(context)
                .content(resources.getString(R.string.vendor_size_message))
                .positiveText(R.string.ok)
                .onPositive { _, _ -> }
                .show()
    }

    /**
     * The event value is the clicked or restored position, and isSelected is the new selection
     * state.
     */
    class OnProductSizeClickEvent(position: Int, val isSelected: Boolean) : EventBus.Event<Int>(position) {

    }

    class SizeChartOpenEvent(
            val sizeTableId: Int?, val sizeChart: ArrayList<ArrayList<String>>?,
            val availableSizes: ArrayList<String>, val uuid: String?
    )

}
