/*
 * Row view that shows one BnplPayInfo as a label and value pair. The binding is created in
 * onFinishInflate, so bind is only usable on instances inflated from XML.
 */
package ua.telviro.ui.checkout.bnpl

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplPayInfo
import ua.telviro.databinding.BnplPayInfoItemViewBinding

class BnplPayInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
  lateinit var binding : BnplPayInfoItemViewBinding

  fun bind(bnplPayInfo : BnplPayInfo) {
    binding.payInfoLabel.setText(bnplPayInfo.label)
    binding.payInfoValue.setText(bnplPayInfo.value)
  }

  /**
   * binding is lateinit and only assigned here, so calling bind before inflation finishes throws
   * UninitializedPropertyAccessException.
   */
  override fun onFinishInflate(){
    super.onFinishInflate()

    binding = BnplPayInfoItemViewBinding.bind(this)
  }
}
