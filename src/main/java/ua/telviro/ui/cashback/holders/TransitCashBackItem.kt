/*
 * Shows one transit cashback entry in a list. By showDate it shows either a date header or a
 * divider. It colors the sum from the item's color string, or else uses the layout's original
 * color, and sets an icon when a png URL is present. When the item has a non-empty order code, a
 * tap opens that order's details in the current tab and leaves the current screen attached.
 */
package ua.telviro.ui.cashback.holders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.cashback.CashBackItem
import ua.telviro.databinding.TransitCashBackHolderBinding
import ua.telviro.ui.cashback.getAdapterCashBackDate
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.tools.UiUtils

class  TransitCashBackItem : ConstraintLayout {

    private lateinit var binding: TransitCashBackHolderBinding
    /**
     * Captured before the first bind, so the catch branch resets the sum to the layout's color and
     * not to a color set for an item bound earlier.
     */
    private lateinit var defaultSumColors: ColorStateList

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TransitCashBackHolderBinding.bind(this)
        defaultSumColors = binding.transitCbSum.textColors
    }

    fun bind(cashBackItem: CashBackItem, showDate: Boolean) {
        UiUtils.setVisible(showDate, binding.dateContainer)
        UiUtils.setVisible(!showDate,  binding.dividerLine)

        binding.transitCbDateTextView.text = getAdapterCashBackDate(cashBackItem.created)

        binding.transitCbTitle.text = cashBackItem.label
        binding.transitCbDescription.text = cashBackItem.description
        binding.transitCbSum.text = cashBackItem.amountStr

        // Color.parseColor throws on a null or unrecognized string; catching Exception covers
        // both, restoring the sum's default color.
        try {
            val colorString = cashBackItem.color

            binding.transitCbSum.setTextColor(Color.parseColor(colorString))

        } catch (e: Exception) {
            // unparsable color: use the default text color
            binding.transitCbSum.setTextColor(defaultSumColors)
        }

        val icon = cashBackItem.icon
        // A null or empty png leaves the icon view showing whatever it had before.
        if (icon?.png != null && !icon.png.isEmpty()) {
            binding.transitCbIcon.setImageUrl(icon.png)
        }

        val orderCode = cashBackItem.orderCode
        when {
            orderCode != null && !orderCode.isEmpty() -> setOnClickListener {
                NewOrderDetailsFragment.showInCurrentTab(context, cashBackItem.orderCode)
            }

            else -> setOnClickListener(null)
        }
    }
}
