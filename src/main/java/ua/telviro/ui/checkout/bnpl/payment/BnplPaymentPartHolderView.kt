/*
 * Grid cell for one BNPL instalment, showing its index, UAH amount and date. Divider lines are
 * shown or hidden from flags that the caller works out from the cell's grid position, so only
 * inner edges get a separator. The binding comes from onFinishInflate, so the view must be
 * inflated from XML before bind is called.
 */
package ua.telviro.ui.checkout.bnpl.payment

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem
import ua.telviro.databinding.BnplPaymentPartHolderViewBinding
import ua.telviro.ui.tools.UiUtils

class BnplPaymentPartHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
  lateinit var binding : BnplPaymentPartHolderViewBinding

  fun bind(bnplPaymentInfoItem : BnplPaymentInfoItem, isNotInLastColumn : Boolean, isNotInLastRow : Boolean) {
    // Each field is converted with toString, so the text is whatever the idx, uah and date types
    // print.
    binding.paymentStep.setText(bnplPaymentInfoItem.idx.toString())
    binding.paymentValue.setText(bnplPaymentInfoItem.uah.toString())
    binding.paymentDate.setText(bnplPaymentInfoItem.date.toString())

    // The bottom divider appears only between rows, and the right divider only between columns.
    UiUtils.setVisible(isNotInLastRow, binding.bottomLineView)
    UiUtils.setVisible(isNotInLastColumn, binding.rightLineView)
  }

  /**
   * This assigns the lateinit binding that bind depends on.
   */
  override fun onFinishInflate(){
    super.onFinishInflate()

    binding = BnplPaymentPartHolderViewBinding.bind(this)
  }
}
