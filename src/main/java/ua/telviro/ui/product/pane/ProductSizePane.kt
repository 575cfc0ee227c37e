/*
 * Shows a product's sizes as a selectable grid, with a size-chart link and a low-stock hint, and
 * forwards size picks to an injected BuyController. setProductDetails stores the product. Once the
 * views are bound, it either fills the adapter through setupSizesAvailable or hides the size
 * views, then refreshes the stock hint through updateQuantityInfo. A tap goes through onItemClick,
 * which toggles selection, passes the size to the controller, posts an OnProductSizeClickEvent
 * and, in buy-on-select mode, starts a purchase. View references live only while attached:
 * detaching clears them, and reattaching binds them again and replays the stored product.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.FlowListView
import ua.telviro.utils.AnalyticsUtils

class ProductSizePane @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : LinearLayout(context, attrs), FlowListView.OnItemClickListener {

    private val adapter: ProductSizesAdapter = ProductSizesAdapter(context)

    @Inject
    lateinit var buyController: BuyController

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    private var gridSizes: FlowListView? = null
    private var titleLayout: View? = null
    private var countInfoText: TextView? = null
    private var sizeChart: View? = null

    private var productDetails: ProductInfo? = null
    private var sizeChartData: ArrayList<ArrayList<String>>? = null
    private val availableSizes = ArrayList<String>()
    private var sizeTableId: Int? = null

    /**
     * When true, tapping a size buys at once: the chart link and stock hint are hidden, and
     * setupSizesAvailable skips setSizesView.
     */
    private var isBuyOnSelectSizeEnabled: Boolean = false

    var source: Source.SourceList? = null

    init {
        View.inflate(context, R.layout.product_size_pane, this)
    }

    /**
     * Used when the product has no sizes; the grid is still handed to the controller along with
     * the SKUs.
     */
    private fun hideSizes(productDetails: ProductInfo, gridSizes: FlowListView) {
        UiUtils.hide(gridSizes)
        UiUtils.hide(titleLayout)
        UiUtils.hide(sizeChart)
        buyController.setSizesView(productDetails.skus, gridSizes)
    }

    private fun initViews() {
        gridSizes = findViewById<FlowListView>(R.id.grid_sizes)
        sizeChart = findViewById<View>(R.id.text_size_chart)
        titleLayout = findViewById<View>(R.id.product_size_pane_info_title_layout)
        countInfoText = findViewById<TextView>(R.id.product_size_pane_info_count_info_text)

        sizeChart?.setOnClickListener { onSizeChartClicked() }
    }

    private fun onSizeChartClicked() {
        EventBus.post(SizeChartOpenEvent(sizeTableId, sizeChartData, availableSizes))
    }

    /**
     * Rebuilds the chart data, size names and grid items from the product, keeping a previous
     * selection only when the same size id sits at the same position.
     */
    private fun setupSizesAvailable(productDetails: ProductInfo, sizes: List<ProductInfo.Size>, gridSizes: FlowListView) {
        val productSizeChart = productDetails.size_table
        sizeChartData = null
        if (productSizeChart != null && !productSizeChart.isEmpty()) {
            val _sizeChartData = productSizeChart.map { cells -> ArrayList(cells) } // copy
            sizeChartData = ArrayList(_sizeChartData)
        }

        this.sizeTableId = productDetails.size_table_id

        // Sizes are replaced on each call, so the list sent with the chart event holds only the
        // current product's sizes.
        availableSizes.clear()
        for (size in sizes) {
            val sz = size.size
            if (sz != null) {
                availableSizes.add(sz)
            }
        }

        val selectedSizePosition = gridSizes!!.getSelectedItemPosition()
        var oldSelectedSize: ProductInfo.Size? = null
        if (selectedSizePosition >= 0) {
            oldSelectedSize = adapter.getItem(selectedSizePosition)
        }

        adapter.replaceWith(sizes)

        if (!isBuyOnSelectSizeEnabled) {
            buyController.setSizesView(productDetails.skus, gridSizes)
        }

        // For example, if position 2 held size id 7 before and still does, it is selected again
        // and resent to the controller; if the new list is shorter or position 2 now holds another
        // id, the selection is not restored.
        if (oldSelectedSize != null && selectedSizePosition < adapter.count) {
            val newSelectedSize = adapter.getItem(selectedSizePosition)
            if (newSelectedSize != null && oldSelectedSize.id == newSelectedSize.id) {
                gridSizes.setItemSelected(selectedSizePosition, true)
                buyController.setSize(null)
                buyController.setSize(newSelectedSize)
            }
        }
        UiUtils.show(gridSizes)
        UiUtils.show(titleLayout)

        // The chart link is hidden in buy-on-select mode, and when there is no table data and the
        // table id is exactly 0; a null id does not hide it.
        UiUtils.setVisible(!isBuyOnSelectSizeEnabled && !(sizeChartData == null && sizeTableId == 0), sizeChart)
    }

    /**
     * Shows the remaining-stock hint only for quantities 1 to 3: a count of 2 shows it, while 0 or
     * 4 hides it; in buy-on-select mode it is always hidden.
     */
    private fun updateQuantityInfo(productDetails: ProductInfo?) {
        if (isBuyOnSelectSizeEnabled) {
            UiUtils.hide(countInfoText)
            return
        }

        val gridSizes = gridSizes
        var needShowInfo = false
        var countInfo = 0
        if (!adapter.isEmpty && gridSizes != null && gridSizes.getSelectedItemPosition() >= 0) {
            // the hint is shown only when 1..3 items of the selected size are left
            val size = adapter.getItem(gridSizes.getSelectedItemPosition())
            countInfo = size?.availableQuantity ?: 0
            needShowInfo = countInfo >= 1 && countInfo <= 3
            if (needShowInfo) {
                countInfoText?.text = resources.getString(R.string.product_size_count_info, countInfo)
            }
        }

        // With no size items, the first SKU's quantity is used; onItemClick passes null, so this
        // branch runs only from setProductDetails.
        if (adapter.isEmpty && productDetails != null) {
            val sizeList = productDetails.skus
            if (sizeList != null && !sizeList.isEmpty()) {
                countInfo = productDetails.skus[0].availableQuantity
                needShowInfo = countInfo >= 1 && countInfo <= 3
                if (needShowInfo) {
                    countInfoText?.text = resources.getString(R.string.product_size_count_info, countInfo)
                }
            }
        }
        UiUtils.setVisible(needShowInfo, countInfoText)
    }

    /**
     * Received only between attach and detach, while the pane is registered; a completed
     * add-to-basket clears the chosen size.
     */
    @Subscribe
    fun onAddToBasketEvent(event: NewActionsPane.AddToBasketEvent) {
        if (event.get() == NewActionsPane.AddToBasketEvent.AddToBasketState.COMPLETE) {
            gridSizes?.clearSelections()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)

        // Views are null only after a detach, so this rebinds them and replays the stored product;
        // on the first attach onFinishInflate has already bound them.
        if (gridSizes == null) {
            initViews()
            gridSizes?.setAdapter(adapter)
            gridSizes?.setOnItemClickListener(this)
            if(productDetails != null) {
                setProductDetails(productDetails!!, source)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)

        gridSizes?.setAdapter(null)
        gridSizes?.setOnItemClickListener(null)
        sizeChart?.setOnClickListener(null)

        gridSizes = null
        sizeChart = null
        titleLayout = null
        countInfoText = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        gridSizes?.setAdapter(adapter)
        gridSizes?.setOnItemClickListener(this)
        // Injection fills buyController and baseFragment, whose lateinit values later calls such
        // as onItemClick and hideSizes read.
        ViewScope.viewScope(context)?.inject(this)
    }

    /**
     * A tap on an enabled view toggles its selection by its activated state; a position past the
     * adapter's count sends a null size to the controller.
     */
    override fun onItemClick(view: View, position: Int) {
        if (!view.isEnabled) {
            return
        }

        if (adapter.count > position) {
            gridSizes?.setItemSelected(position, !view.isActivated)
        }

        var size: ProductInfo.Size? = null
        if (adapter.count > position) {
            size = adapter.getItem(position)
        }
        buyController.setSize(size)
        updateQuantityInfo(null)
        EventBus.post(OnProductSizeClickEvent(position, !view.isActivated))

        // The size is read back from the controller, so analytics reports the controller's current
        // size; nothing is sent when it is null.
        size = buyController.size
        if (size != null) {
            val analyticsHelper = AnalyticsUtils.getHelper()
            analyticsHelper.pushProductClickSelectSize(context, productDetails?.uuid, size.size, isBuyOnSelectSizeEnabled, source)
        }

        if (isBuyOnSelectSizeEnabled) {
            buyController.buy(source)
        }
    }

    fun setBuyOnSelectSizeEnabled(isEnabled: Boolean) {
        isBuyOnSelectSizeEnabled = isEnabled
    }

    fun setProductDetails(productDetails: ProductInfo, source: Source.SourceList?) {
        UiUtils.show(this@ProductSizePane)
        this.productDetails = productDetails
        this.source = source

        // Before the views are bound, only the product and source are stored; onAttachedToWindow
        // applies them later.
        val gridSizes = gridSizes ?: return

        val sku = productDetails.skus ?: emptyList()

        if (productDetails.hasSizes()) {
            setupSizesAvailable(productDetails, sku, gridSizes)
        } else {
            hideSizes(productDetails, gridSizes)
        }

        updateQuantityInfo(productDetails)
    }

    class OnProductSizeClickEvent(position: Int, val isSelected: Boolean) : EventBus.Event<Int>(position)

    /**
     * Carries copied chart rows but the pane's own availableSizes list, which the next
     * setupSizesAvailable clears and refills.
     */
    class SizeChartOpenEvent(val sizeTableId: Int?, val sizeChart: ArrayList<ArrayList<String>>?, val availableSizes: ArrayList<String>)
}
