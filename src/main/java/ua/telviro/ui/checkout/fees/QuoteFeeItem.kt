/*
 * Checkout row that shows one QuoteFee's label and amount, formatted as hryvnia. When the fee has
 * a non-empty hint, it shows an info icon and makes the whole row clickable, opening a
 * MaterialDialog whose custom FeeDialogView displays the hint. The binding is set in
 * onFinishInflate, so bind works only after XML inflation.
 */
package ua.telviro.ui.checkout.fees

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.afollestad.materialdialogs.MaterialDialog

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import ua.telviro.databinding.CheckoutQuoteFeeItemBinding

class QuoteFeeItem : FrameLayout {
  lateinit var binding: CheckoutQuoteFeeItemBinding

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  fun bind(quoteFee: QuoteFee, position: Int) {
    binding.feeTitle.text = quoteFee.feeLabel
    // The amount is formatted through the hrn_float string resource.
    binding.feePrice.text = context.getString(R.string.hrn_float, quoteFee.feeAmount)

    val feeHint = quoteFee.feeHint
    // With a null or empty hint, neither the icon visibility nor the click listener is touched.
    if (!feeHint.isNullOrEmpty()) {
      binding.feeInfoImage.visibility = View.VISIBLE
      this.setOnClickListener {
        val dialog = MaterialDialog.Builder(context)
          .customView(R.layout.fee_dialog, false)
          .build()

        // The cast requires the root of fee_dialog to be a FeeDialogView.
        val dialogView: FeeDialogView =
            dialog.customView as FeeDialogView
        // FeeDialogView gets the hint together with a callback that dismisses this dialog, so the
        // dialog view can close it.
        dialogView.setHint(quoteFee.feeHint) {
          dialog.dismiss()
        }
        dialog.show()
      }
    }

  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = CheckoutQuoteFeeItemBinding.bind(this)
  }

}
