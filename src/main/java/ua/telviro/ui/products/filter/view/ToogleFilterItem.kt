/*
 * A list row with a label and a switch, bound to one ProductFilterWidget by a
 * BindableRecyclerAdapter. onBind shows the label and turns the switch on when the controller has
 * any selected values for the widget's name. A user toggle calls toggleValueFilter with the
 * widget's first value. The views and the controller are obtained in onFinishInflate, which has to
 * run before onBind or a toggle.
 */
package ua.telviro.ui.products.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.kyleduo.switchbutton.SwitchButton
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.ProductFilterWidget
import ua.telviro.ui.tools.BindableRecyclerAdapter

@StabilityInferred(parameters = 0)
class ToogleFilterItem  : LinearLayout, BindableRecyclerAdapter.BindableAdapterItem<ProductFilterWidget?>, CompoundButton.OnCheckedChangeListener {

    private var toggleLabel : TextView? = null
    private var toggle : SwitchButton? = null
    private var item : ProductFilterWidget? = null

    @Inject
    lateinit var filterController: FilterController //set inside dagger

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    private fun initViews() {
        toggle = findViewById(R.id.toogle)
        toggleLabel = findViewById(R.id.toogle_lable)
    }

    /**
     * Does nothing when the item, its name, its values or the first value's value is missing. Only
     * values[0] is ever toggled, so the widget acts as a single on/off value.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val item = item
        if (item == null) return
        val name = item.name?: return

        val values = item.values
        if (values == null || values.isEmpty()) {
            return
        }

        val value = values[0].value ?: return
        filterController.toggleValueFilter(name, value)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        ViewScope.viewScope(context)?.inject(this)
    }

    /**
     * Rows are reused, so each bind replaces the item that the toggle handler reads.
     */
    override fun onBind(item: ProductFilterWidget?, position: Int) {
        this.item = item

        toggleLabel?.text = item?.label

        // The listener is detached while isChecked is set, so the programmatic change does not
        // reach onCheckedChanged and toggle the filter. It is reattached afterwards.
        toggle?.setOnCheckedChangeListener(null)
        // On only when the item and its name are present and the controller returns a non-empty
        // selection. A null item or name leaves the switch off.
        toggle?.isChecked = when {
            item != null && item.name != null -> {
                val checked = filterController.getSelectedFilterValues(item.name!!)
                !checked.isNullOrEmpty()
            }
            else -> false
        }

        toggle?.setOnCheckedChangeListener(this)
    }
}
