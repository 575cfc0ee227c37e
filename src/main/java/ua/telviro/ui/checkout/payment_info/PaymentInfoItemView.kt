/*
 * Shows one label and value row of payment info, plus an info icon that opens a tooltip dialog
 * when the item has tooltip text. The binding is created in onFinishInflate, so bind works only on
 * a view inflated from XML after inflation has finished. Calling bind earlier fails because the
 * lateinit binding is still unset.
 */
package ua.telviro.ui.checkout.payment_info

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.checkout.PaymentInfo
import ua.telviro.databinding.BnplPayInfoItemViewBinding
import ua.telviro.ui.checkout.fees.FeeDialogView

class PaymentInfoItemView : FrameLayout {

    /**
     * This is set only in onFinishInflate, so a view built directly through a constructor never
     * gets it.
     */
    lateinit var binding: BnplPayInfoItemViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplPayInfoItemViewBinding.bind(this)
    }

    fun bind(paymentInfo: PaymentInfo) {
        binding.payInfoLabel.text = paymentInfo.label
        binding.payInfoValue.text = paymentInfo.value
        // Visibility is set in both branches because the same view can be bound again with another
        // item, and an icon hidden before must reappear when tooltip text is present.
        paymentInfo.tooltipText?.let { tooltipText ->
            binding.payInfoImage.visibility = VISIBLE
            binding.payInfoImage.setOnClickListener {
                // A new dialog is built on each tap, and the layout's root must be a FeeDialogView
                // for the cast below.
                val dialog = MaterialDialog
                    .Builder(context)
                    .customView(R.layout.payment_tool_tip_dialog, false)
                    .build()
                val tooltipHintView = dialog.customView as FeeDialogView
                // The hint's callback closes the dialog that shows it.
                tooltipHintView.setHint(tooltipText) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        } ?: run {
            binding.payInfoImage.visibility = GONE
        }
    }
}
