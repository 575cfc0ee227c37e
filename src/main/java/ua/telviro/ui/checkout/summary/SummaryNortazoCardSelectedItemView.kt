package ua.telviro.ui.checkout.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.databinding.CheckoutSummaryKastacardSelectedItemViewBinding

/**
 * Checkout summary row of the Nortazo card (row id KASTACARD) while the card is the selected
 * payment: icon, label and value of the row, with no action. Written from its caller,
 * CheckoutSummaryAdapter, after SummaryNortazoCardItemView.
 */
class SummaryNortazoCardSelectedItemView : LinearLayout {

    private var binding: CheckoutSummaryKastacardSelectedItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CheckoutSummaryKastacardSelectedItemViewBinding.bind(this)
    }

    fun bind(item: ConfirmationSummaryBlockItem) {
        val binding = binding ?: return
        binding.payInfoLabel.text = item.label
        binding.payInfoValue.text = item.value
        val iconUrl = item.icon?.png
        if (iconUrl.isNullOrEmpty()) {
            binding.payInfoIcon.visibility = View.GONE
        } else {
            binding.payInfoIcon.visibility = View.VISIBLE
            binding.payInfoIcon.setImageUrl(iconUrl)
        }
    }
}
