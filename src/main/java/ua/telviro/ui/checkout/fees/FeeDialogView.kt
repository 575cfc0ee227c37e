/*
 * Content view of the fee hint dialog. Once inflated, it binds its layout. setHint then shows the
 * hint text and makes the close button call the given listener.
 */
package ua.telviro.ui.checkout.fees

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.databinding.PaymentToolTipDialogBinding
import ua.telviro.ui.checkout.listeners.ICloseDialogListener

class FeeDialogView : ConstraintLayout {
    lateinit var binding: PaymentToolTipDialogBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Runs after inflation from XML, so setHint works only on a view created that way.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PaymentToolTipDialogBinding.bind(this)
    }

    fun setHint(feeHint: String, listener: ICloseDialogListener) {
        binding.feeMessage.text = feeHint
        binding.closeDialog.setOnClickListener { listener.close() }
    }
}
