package ua.telviro.ui.checkout.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.databinding.CheckoutSummaryTotalPaymentItemViewBinding

/**
 * Checkout summary row of the total payment (and of rows with no own layout): icon, label and
 * value of the row; the separator (the row's leading divider) shows when the adapter asks for it.
 * Written from its caller, CheckoutSummaryAdapter, after SummaryNortazoCardItemView.
 */
class SummaryTotalPaymentItemView : LinearLayout {

    private var binding: CheckoutSummaryTotalPaymentItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CheckoutSummaryTotalPaymentItemViewBinding.bind(this)
    }

    fun bind(item: ConfirmationSummaryBlockItem, showSeparator: Boolean) {
        val binding = binding ?: return
        binding.payInfoLabel.text = item.label
        binding.payInfoValue.text = item.value
        val iconUrl = item.icon?.png
        if (iconUrl.isNullOrEmpty()) {
            binding.payInfoImage.visibility = View.GONE
        } else {
            binding.payInfoImage.visibility = View.VISIBLE
            binding.payInfoImage.setImageUrl(iconUrl)
        }
        showDividers = if (showSeparator) SHOW_DIVIDER_BEGINNING else SHOW_DIVIDER_NONE
    }
}
