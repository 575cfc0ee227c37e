/*
 * Lets a list item pick a product size from a flow grid and buy it, while showing the current
 * price and a struck-through old price. setProductDetails fills the size adapter from the
 * product's skus, keeps an earlier selection when the same size id sits at the same position, and
 * hands the grid to the shared BuyController. A size click goes through onItemClick, which stores
 * the size in BuyController and reprices. Views and injected fields are set up in onFinishInflate,
 * so setProductDetails must run after inflation; EventBus registration lasts only while the view
 * is attached.
 */
package ua.telviro.ui.products

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.pane.ProductSizesAdapter
import ua.telviro.ui.tools.UiUtils.hide
import ua.telviro.ui.tools.UiUtils.show
import ua.telviro.ui.view.FlowListView
import ua.telviro.ui.view.MKToast

/**
 * View element showing size selection and `buy` button when showing item in a list.
 */
class ProductListSizePane : LinearLayout, FlowListView.OnItemClickListener {
    /**
     * Stays null until setProductDetails runs; with no size selected, updateProductPrice then
     * shows a bare "0" and hides the old price.
     */
    private var productDetails: ProductInfo? = null
    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var buyController: BuyController

    private lateinit var gridSizes: FlowListView
    private lateinit var countInfoText: TextView
    private lateinit var sizeChart: View
    private lateinit var titleLayout: View
    private lateinit var textPrice: TextView
    private lateinit var textOldPrice: TextView
    private lateinit var textButtonBuy: TextView
    private lateinit var buttonBuy: View

    /**
     * Built from the view's context at construction; it is attached to the grid only in
     * onFinishInflate.
     */
    private val sizesAdapter = ProductSizesAdapter(context)

    /**
     * Filled with each sku's size label in setProductDetails, which appends without clearing
     * first.
     */
    private val availableSizes = ArrayList<String>()
    /**
     * Row-by-row copy of the product's size_table; it stays null when the product has no table.
     */
    private var sizeChartData: ArrayList<ArrayList<String>>? = null
    private var sizeTableId: Int? = null
    private var source: Source.SourceList? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        gridSizes = findViewById(R.id.grid_sizes)
        sizeChart = findViewById(R.id.text_size_chart)
        titleLayout = findViewById(R.id.product_size_pane_info_title_layout)
        countInfoText = findViewById(R.id.product_size_pane_info_count_info_text)
        textPrice = findViewById(R.id.text_price)
        textOldPrice = findViewById(R.id.text_old_price)
        textButtonBuy = findViewById(R.id.button_buy_text)
        buttonBuy = findViewById(R.id.button_buy)
        setOnClickListeners()
    }

    /**
     * Bound to the buy button: the event is posted before the purchase starts, and without a size
     * chosen in BuyController only a select-size toast is shown.
     */
    private fun onSizeChartClicked() {
        if (buyController.getSize() != null) {
            EventBus.post(OnProductListSizeBuyEvent())
            buyController.buy(source)
        } else {
            MKToast.show(context, R.string.select_size)
        }
    }

    private fun setOnClickListeners() {
        buttonBuy.setOnClickListener { onSizeChartClicked() }
    }

    /**
     * A selected size gives an exact price, because maxSize stays null. With no selection and
     * min/max new prices of 100 and 150, the text uses the from-price format with 100; equal
     * prices fall back to the plain format.
     */
    private fun updateProductPrice() {
        var minSize: ProductInfo.Size?
        var maxSize: ProductInfo.Size? = null
        if (buyController.getSize() != null) {
            minSize = buyController.getSize()
        } else {
            if (productDetails == null) {
                textPrice.text = "0"
                show(textPrice)
                hide(textOldPrice)

                return
            }

            minSize = productDetails?.minSize
            maxSize = productDetails?.maxSize
        }

        if (maxSize != null && maxSize.new_price != minSize?.new_price) {
            textPrice.text = context.getString(R.string.from_hrn_float, minSize?.new_price)
        } else {
            textPrice.text = context.getString(R.string.hrn_float, minSize?.new_price)
        }

        // The old price appears only when it is above the new one, e.g. old 200 over new 150;
        // otherwise it is hidden.
        if (minSize != null && minSize.old_price > minSize.new_price) {
            textOldPrice.text = context.getString(R.string.hrn_float, minSize.old_price)
            show(textOldPrice)
        } else {
            hide(textOldPrice)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Order matters: the child views must be found before the adapter and listener are set, and
     * injection must come before authController is read for the button label, or the lateinit
     * access throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        gridSizes.setAdapter(sizesAdapter)
        gridSizes.setOnItemClickListener(this)
        // OR-ing the flag keeps the text view's existing paint flags.
        textOldPrice.paintFlags = textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        ViewScope.viewScope(context)?.inject(this)

        textButtonBuy.setText(if (authController.authorized()) R.string.buy_button_short_label_lower else R.string.buy_button_short_label_buy_lower)
    }

    /**
     * A size is selected by toggling the item's activated state. The size given to BuyController
     * is the adapter item at that position whenever the position is in range, and null otherwise.
     */
    override fun onItemClick(view: View, position: Int) {
        if (!view.isEnabled) {
            // ignore clicks on disabled items
            return
        }
        if (sizesAdapter.count > position) {
            gridSizes.setItemSelected(position, !view.isActivated)
        }
        buyController.setSize(if (sizesAdapter.count > position) sizesAdapter.getItem(position) else null)
        updateProductPrice()
    }

    fun setProductDetails(productDetails: ProductInfo, source: Source.SourceList?) {
        show(this)
        this.productDetails = productDetails
        this.source = source

        // A null sku list is treated as empty, so the adapter is cleared rather than left stale.
        var sizes = productDetails.skus
        if (sizes == null) {
            sizes = ArrayList()
        }

        if (productDetails.hasSizes()) {
            if (productDetails.size_table != null && !productDetails.size_table.isEmpty()) {
                sizeChartData = ArrayList()
                for (row in productDetails.size_table) {
                    sizeChartData!!.add(ArrayList(row))
                }
            }
            sizeTableId = productDetails.size_table_id

            for (size in sizes) {
                availableSizes.add(size.size)
            }

            // The chart link is hidden here only when there is no table data and the table id is
            // exactly 0.
            if (sizeChartData == null) {
                if (sizeTableId != null && sizeTableId == 0) {
                    hide(findViewById(R.id.text_size_chart))
                }
            }
            // The old selection is read before replaceWith, so it refers to the previous list.
            val position = gridSizes.getSelectedItemPosition()
            val currentSizeView = sizeChart
            val oldSelectedSize: ProductInfo.Size?
            if (position >= 0) {
                oldSelectedSize = sizesAdapter.getItem(position)
            } else {
                oldSelectedSize = null
            }

            sizesAdapter.replaceWith(sizes)
            buyController.setSizesView(productDetails.skus, gridSizes)

            // The selection is kept only if the new list has an item with the same id at the same
            // position. For example, old position 2 with id 7 is re-selected if the new item 2
            // also has id 7, and dropped if it has id 9.
            if (oldSelectedSize != null) {
                if (position < sizesAdapter.count) {
                    val newSelectedSize = sizesAdapter.getItem(position)
                    if (newSelectedSize != null && oldSelectedSize.id == newSelectedSize.id) {
                        // keep selection if sizes did not change is such a way, that we should reset selection
                        gridSizes.setItemSelected(position, true)

                        buyController.setSize(null)
                        buyController.setSize(newSelectedSize)
                    }
                }
            }

            show(gridSizes)
            show(titleLayout)
            hide(currentSizeView)
        } else {
            hide(gridSizes)
            hide(titleLayout)
            hide(sizeChart)

            // BuyController still gets the grid and skus when the product has no sizes, even
            // though the grid is hidden.
            buyController.setSizesView(productDetails.skus, gridSizes)
        }

        hide(countInfoText)

        updateProductPrice()
    }

    /**
     * Carries no data; it is posted just before buyController.buy to announce a buy from this
     * pane.
     */
    class OnProductListSizeBuyEvent
}
