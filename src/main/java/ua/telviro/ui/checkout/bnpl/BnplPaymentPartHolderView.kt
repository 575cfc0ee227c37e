/*
 * Shows one BNPL payment part as a grid cell: its idx, uah amount and date, plus right and bottom
 * divider lines that the caller hides for cells on the grid's outer edges. The binding is attached
 * in onFinishInflate. The view must therefore come from an inflated layout before bind is called,
 * or the lateinit access throws.
 */
package ua.telviro.ui.checkout.bnpl

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem
import ua.telviro.databinding.BnplPaymentPartHolderViewBinding
import ua.telviro.ui.tools.UiUtils

class BnplPaymentPartHolderView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var binding: BnplPaymentPartHolderViewBinding

    fun bind(bnplPaymentInfoItem: BnplPaymentInfoItem, isNotInLastColumn: Boolean, isNotInLastRow: Boolean) {
        binding.run {
            paymentStep.text = bnplPaymentInfoItem.idx.toString()
            paymentValue.text = bnplPaymentInfoItem.uah.toString()
            paymentDate.text = bnplPaymentInfoItem.date.toString()
            UiUtils.setVisible(isNotInLastRow, bottomLineView)
            UiUtils.setVisible(isNotInLastColumn, rightLineView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplPaymentPartHolderViewBinding.bind(this)
    }

}
