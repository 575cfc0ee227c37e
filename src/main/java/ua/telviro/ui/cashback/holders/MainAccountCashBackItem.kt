/*
 * Shows one available cashback entry in a list. bind shows either the date header or a divider,
 * fills the texts, and sets the icon. It colors the sum from the item's color string, with the
 * layout's original color as the fallback. When the item has a non-empty order code, a tap
 * detaches the current fragment of the main activity's navigation controller and opens that
 * order's details in the current tab. Otherwise the click listener is cleared.
 */
package ua.telviro.ui.cashback.holders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.cashback.CashBackItem
import ua.telviro.databinding.AvailableCashBackHolderBinding
import ua.telviro.ui.cashback.getAdapterCashBackDate
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.tools.UiUtils

class MainAccountCashBackItem : ConstraintLayout {

    private lateinit var binding: AvailableCashBackHolderBinding
    /**
     * Taken once in onFinishInflate, before any bind changes the sum color. The fallback therefore
     * restores the layout's color, not a color set for an earlier item.
     */
    private lateinit var defaultSumColors: ColorStateList

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AvailableCashBackHolderBinding.bind(this)
        defaultSumColors = binding.availableCbSum.textColors
    }

    fun bind(cashBackItem: CashBackItem, showDate: Boolean) {
        // Exactly one of the date header and the divider is visible: true shows the date, false
        // shows the divider.
        UiUtils.setVisible(showDate, binding.dateContainer)
        UiUtils.setVisible(!showDate, binding.dividerLine)

        binding.mainAccountCbDateTextView.text = getAdapterCashBackDate(cashBackItem.created)

        binding.availableCbTitle.text = cashBackItem.label
        binding.availableCbDescription.text = cashBackItem.description
        binding.availableCbSum.text = cashBackItem.amountStr

        // Color.parseColor throws on a null or unrecognized string; catching Exception covers
        // both, restoring the sum's default color.
        try {
            val colorString = cashBackItem.color
            binding.availableCbSum.setTextColor(Color.parseColor(colorString))
        } catch (e: Exception) {
            // unparsable color: use the default text color
            binding.availableCbSum.setTextColor(defaultSumColors)
        }

        val icon = cashBackItem.icon
        if (icon?.png != null && icon.png.isNotEmpty()) {
            binding.availableCbIcon.setImageUrl(icon.png)
        }

        val orderCode = cashBackItem.orderCode
        when {
            orderCode != null && orderCode.isNotEmpty() -> setOnClickListener {
                // close the current screen before opening the order details
                val mainActivity = MainActivity.getMainActivity(context)
                // With no main activity or no controller, the detach step is skipped, but the
                // order details still open.
                if (mainActivity != null) {
                    val navigationFragmentController = mainActivity.navigationFragmentController
                    if (navigationFragmentController != null) {
                        navigationFragmentController.detachFragment(navigationFragmentController.currentFragmentObject)
                    }
                }
                NewOrderDetailsFragment.showInCurrentTab(context, cashBackItem.orderCode)
            }
            else -> setOnClickListener(null as View.OnClickListener?)
        }
    }
}
