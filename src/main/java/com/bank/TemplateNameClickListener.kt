/*
 * On tap, saves a payment template under the typed name if the name is not blank, then closes the
 * bottom sheet.
 */
package com.bank

import android.view.View

internal class TemplateNameClickListener(
    private val binding: ActionButtonBinding,
    private val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val viewModel: ConfirmPaymentFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The button stays disabled for 400 ms against repeated taps. Blank input only dismisses
        // the sheet.
        v.disable()
        val text = binding.templateNameInput.text
        if (!text.isNullOrBlank()) {
            viewModel.title = text.toString()
            viewModel.paymentViewModel.saveTemplate(viewModel.title)
        }
        bottomSheet.dismiss()
        v.postDelayed({ v.enable() }, 400)
    }
}
