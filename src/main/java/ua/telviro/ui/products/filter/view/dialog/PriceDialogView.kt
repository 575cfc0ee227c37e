package ua.telviro.ui.products.filter.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.PriceFilterValue

/**
 * Lets the user enter a minimum and maximum price as free text. Views are looked up only after
 * inflation, so setters that run earlier find null fields and do nothing. OK sends both texts back
 * as a two-item list, min then max, and then requests dismissal; Cancel only requests dismissal.
 * Most list-oriented interface calls are no-ops here.
 */
class PriceDialogView : LinearLayout, InterfaceDialogView {

    private var title: TextView? = null
    private var min: EditText? = null
    private var max: EditText? = null
    private var buttonOk: View? = null
    private var buttonCancel: View? = null

    private var onResult: FilterDialog.OnResultListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews(){
        title = findViewById(R.id.title)
        min = findViewById(R.id.min)
        max = findViewById(R.id.max)

        buttonOk = findViewById(R.id.ok)
        buttonCancel = findViewById(R.id.cancel)

        buttonOk?.setOnClickListener     { onOkClicked() }
        buttonCancel?.setOnClickListener { onCancelClicked() }

    }

    private fun onCancelClicked() {
        onResult?.onRequestDismiss(false)
    }

    /**
     * A missing field yields an empty string, so the list always holds two values; for example, a
     * min of 100 and a blank max give values "100" and "".
     */
    private fun onOkClicked() {
        val min = PriceFilterValue(min?.text?.toString() ?: "")
        val max = PriceFilterValue(max?.text?.toString() ?: "")
        val listMinMax = arrayListOf<FilterValue>(min, max)
        onResult?.updateFilters(listMinMax)
        onResult?.onRequestDismiss(false)
    }

    /**
     * The child views exist only once inflation finishes, so the lookups and click wiring wait
     * until this point.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun setTitle(title: String?) {
        this.title?.text = title
    }

    /**
     * Only the first two items are read, as min and max. With null or fewer than two items, both
     * fields keep their current text.
     */
    override fun setFilters(arr_items: List<FilterValue>?, isRadioButton: Boolean, isColor: Boolean) {
        if(arr_items != null && arr_items.size >= 2){
            min?.setText(arr_items[0].additional)
            max?.setText(arr_items[1].additional)
        }
    }

    override fun setProductCount(count: Int) {

    }

    override fun setOnResult(onResult: FilterDialog.OnResultListener) {
        this.onResult = onResult
    }

    override fun showSearch(showSearch: Boolean) {

    }

    override fun showShortList(showShortList: Boolean) {

    }

    override fun setMaxHeightContent(maxHeightContent: Int) {

    }

    override fun setBind(bind: FilterAdapter.OnBind?) {

    }

    /**
     * Cancelling happens only through the cancel button, which reports through onResult.
     */
    override fun onCancel() {

    }
}
