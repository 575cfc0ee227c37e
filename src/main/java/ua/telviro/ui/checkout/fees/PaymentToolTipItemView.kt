/*
 * Shows one checkout fee as a row with its label and amount. When the fee has a hint, the row also
 * shows an info icon, and clicking it opens a MaterialDialog whose FeeDialogView holds the hint.
 * Both fee adapters inflate this view and call bind for each row. The binding is set in
 * onFinishInflate, which must run before bind.
 */
package ua.telviro.ui.checkout.fees

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import ua.telviro.databinding.CheckoutQuoteFeeItemBinding
import ua.telviro.ui.checkout.listeners.ICloseDialogListener

class PaymentToolTipItemView : FrameLayout {
    lateinit var binding: CheckoutQuoteFeeItemBinding
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    @SuppressLint("SetTextI18n")
    fun bind(quoteFee: QuoteFee, position: Int) {

        binding.feeTitle.text = quoteFee.feeLabel
        binding.feePrice.text = context.getString(R.string.hrn_float, quoteFee.feeAmount)
        val feeHint = quoteFee.feeHint
        // With no hint, the icon is hidden and the click listener cleared, so a recycled view
        // does not keep those from an earlier fee.
        if (!feeHint.isNullOrEmpty()) {
            binding.feeInfoImage.visibility = VISIBLE
            // Each click builds a new dialog, and its close listener dismisses that same dialog.
            // The cast relies on the root of payment_tool_tip_dialog being a FeeDialogView.
            setOnClickListener {
                val tipeDialog =
                    MaterialDialog.Builder(context).customView(R.layout.payment_tool_tip_dialog, false)
                        .build()
                (tipeDialog.customView as FeeDialogView).setHint(feeHint,
                    ICloseDialogListener { tipeDialog.dismiss() })
                tipeDialog.show()
            }
        } else {
            binding.feeInfoImage.visibility = GONE
            setOnClickListener(null)
            isClickable = false
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CheckoutQuoteFeeItemBinding.bind(this)
    }
}
