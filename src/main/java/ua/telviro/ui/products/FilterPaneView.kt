/*
 * Shows a pane above a product list with a spinner for the current sort order and a button that
 * asks for the filter screen, and slides the pane vertically as the list scrolls. The injected
 * FilterController holds the shared state: the order, the filter flags and the pane's Y offset,
 * which the scroll listener reads and writes. Spinner picks go to the controller, the button posts
 * OpenFiltersEvent, and a changed FiltersChangedEvent refreshes both controls.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterController.FiltersChangedEvent
import ua.telviro.ui.products.filter.controller.FilterController.OpenFiltersEvent
import ua.telviro.ui.products.filter.controller.FilterController.Order
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils.getHelper
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

@StabilityInferred(parameters = 0)
class FilterPaneView : LinearLayout, AdapterView.OnItemSelectedListener {

    @Inject
    lateinit var filterController: FilterController

    /**
     * Largest translation in pixels, read from app_padding_double in onFinishInflate.
     */
    private var maxOffset = 0
    /**
     * Display height in pixels, used as the scroll threshold in the scroll listener.
     */
    private var screenHeight = 0

    private lateinit var spinnerOrder: AppCompatSpinner
    private lateinit var filtersToolbarBtn: View



    /**
     * Lowest allowed translation, which is the pane's height plus maxOffset above its layout
     * position. For example, a height of 120 and a maxOffset of 32 give -152.
     */
    private val minOffset: Int
        get() = -height - maxOffset

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    val spinnerLayoutId: Int
        get() = R.layout.sort_order_spiner_item_new

    private fun init() {
        // Only inflates the children; finding them and injecting the controller wait for
        // onFinishInflate.
        inflate(context, R.layout.product_filter_pane_new, this)
    }

    private fun initViews() {
        filtersToolbarBtn = findViewById(R.id.filters_toolbar_btn_layout)
        spinnerOrder = findViewById(R.id.filters_toolbar_order_spinner)
        setOnClickListeners()
    }

    private fun invalidatePadding() {
        translationY = filterController.getFilterPaneY().toFloat()
    }

    private fun setOnClickListeners() {
        filtersToolbarBtn.setOnClickListener { onToolbarFiltersClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is nulled on detach, so a view that is attached again gets a fresh adapter
        // here.
        if (spinnerOrder.adapter == null) {
            spinnerOrder.adapter = OrderSpinnerAdapter(context, spinnerLayoutId)
        }
        spinnerOrder.onItemSelectedListener = this
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        (spinnerOrder.adapter as? OrderSpinnerAdapter)?.destroy()

        spinnerOrder.adapter = null
        spinnerOrder.onItemSelectedListener = null
    }

    ///////////////////////// стоит ли? или лучше сделать указатель на филтер контроллер в контроллере
    @Subscribe
    fun onFiltersChangedEvent(event: FiltersChangedEvent?) {
        // Only events for which isMy(filterController) holds are handled, and only changed ones
        // re-enable and refresh the controls.
        if (event == null || !event.isMy(filterController)) {
            return
        }
        if (event.isChanged) {
            updateFilterToolbar(true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        maxOffset = resources.getDimensionPixelOffset(R.dimen.app_padding_double)
        screenHeight = DeviceUtils.getDisplayMetrics(context).heightPixels
        // Views must be found and the controller injected before updateFilterToolbar below reads
        // both, since reading a lateinit field before then would throw.
        initViews()
        ViewScope.viewScope(context)?.inject(this)

        spinnerOrder.setAdapter(OrderSpinnerAdapter(context, spinnerLayoutId))
        updateFilterToolbar(false)
    }

    @Subscribe
    fun onHideEvent(event: Hide?) {
        if (isShown) {
            UiUtils.hide(this)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Selections made while the pane is disabled or not shown neither change the order nor
        // record analytics.
        if (!isEnabled || !isShown) {
            return
        }
        val order = parent.selectedItem as Order
        filterController.setOrder(order, true)

        getHelper().pushClickFiltersSort(context)
        getHelper().pushClickFiltersSortItem(context, position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        getHelper().pushClickFiltersSort(context)
    }

    fun onToolbarFiltersClicked() {
        if (isEnabled) {
            EventBus.post(OpenFiltersEvent(filterController))
        }
    }

    /////////////////////////////////////// стоит ли?
    fun setList(grid: RecyclerView) {
        // Removing first keeps repeated setList calls on one grid from adding the listener twice.
        grid.removeOnScrollListener(scrollListener)
        grid.addOnScrollListener(scrollListener)
        filterController.setFilterPaneY(maxOffset)
        translationY = filterController.getFilterPaneY().toFloat()
    }

    ////////////////////////////////////// стоит ли?
    fun updateFilterToolbar(enabled: Boolean) {
        val order = filterController.getOrder()
        // Any order other than POPULARITY marks the spinner activated.
        spinnerOrder.isActivated = order != Order.POPULARITY
        spinnerOrder.isEnabled = enabled
        // The listener is detached around setSelection so that showing the controller's own order
        // is not handled by onItemSelected as a new user choice.
        spinnerOrder.onItemSelectedListener = null
        spinnerOrder.setSelection(order.ordinal, true)
        spinnerOrder.onItemSelectedListener = this

        // The filters button is activated when either kind of filtering reported by the controller
        // is on.
        val alive = filterController.isFilteredIgnoreDefaults() || filterController.isFilteredDefaultFilters
        filtersToolbarBtn.isActivated = alive
        filtersToolbarBtn.isEnabled = enabled
    }


    /**
     * Marker event with no data; posting it to the bus hides the pane through onHideEvent if it is
     * shown.
     */
    @Suppress("unused")
    @StabilityInferred(parameters = 1)
    class Hide {
    }

    /**
     * Moves the pane by half of each scroll delta and keeps the result in the controller.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val filterPaneY = filterController.getFilterPaneY()
            // For example, a paneY of 0 with a dy of 20 gives -10, while a dy of -400 gives 200,
            // which the clamp below cuts to maxOffset.
            var i = filterPaneY - dy / 2

            // While the list is scrolled less than two screen heights, the pane is placed at
            // minOffset.
            if(recyclerView.computeVerticalScrollOffset() < screenHeight * 2) {
                i = minOffset
            }

            i = min(maxOffset, i)
            i = max(minOffset, i)

            filterController.setFilterPaneY(i)
            invalidatePadding()
        }
    }

    /**
     * Spinner adapter over all Order entries. The closed spinner reuses one inflated title view,
     * and the drop-down shows one option_price_order row per order.
     */
    class OrderSpinnerAdapter(private val context: Context, layoutId: Int) :
        BaseAdapter(), SpinnerAdapter {
        private var titleView: View? = null
        private var titleTextView: TextView? = null
        private var icon: ImageView? = null

        init {
            titleView = View.inflate(context, layoutId, null)
            titleTextView = titleView?.findViewById(android.R.id.text1)
            icon = titleView?.findViewById(R.id.icon)
        }

        fun destroy() {
            titleView = null
            titleTextView = null
            icon = null
        }

        override fun getCount(): Int {
            return Order.entries.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.option_price_order, parent, false)
            val title: TextView = view.findViewById(R.id.text_item)
            title.setText(getItem(position).title)
            return view
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): Order {
            return Order.entries.get(position)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // Position 0 is never looked up, so it always shows the generic label, as POPULARITY
            // does.
            val item: Order? = if (position > 0) Order.entries.get(position) else null
            if (item == null || item == Order.POPULARITY) {
                titleTextView?.text = parent.context.getString(R.string.toolbar_sort_label).uppercase(
                    Locale.getDefault())
                icon?.setImageDrawable(ResourcesUtils.getDrawable(context, R.drawable.mini_sort_new_design))
            } else {
                // An order other than the default shows its own title with a check icon.
                titleTextView?.setText(item.title)
                icon?.setImageDrawable(ResourcesUtils.getDrawable(context, R.drawable.ic_check_svg))
            }
            // The same view is returned for every position, and convertView is ignored.
            return titleView
        }
    }

}
