package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat

import ua.telviro.databinding.SupplierDeliveryInfoBinding

/**
 * Shows a supplier's delivery prices (the supplier's rich delivery description, HTML) in the
 * delivery_price_info block of supplier_delivery_info.
 */
class SupplierDeliveryPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SupplierDeliveryInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaces what the block shows with the given description.
     */
    fun setDeliveryInfo(deliveryInfo: String) {
        val container = binding.deliveryPriceInfo
        container.removeAllViews()
        val text = MKTextView(context, null)
        text.text = HtmlCompat.fromHtml(deliveryInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
        container.addView(text)
    }
}
