/*
 * Handles the save button in a bottom sheet. A non-blank template name is stored on the fragment
 * and passed to its view model's saveTemplate. The sheet closes either way.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class SaveTemplateClickListener(
    private val binding: ActionButtonBinding,
    private val bottomSheet: BottomSheetDialog,
    private val selectSenderViewModel: SelectSenderFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabled so repeated taps within 400 ms cannot save twice.
        view.disable()
        val editText = binding.etTemplateName.text
        if (!editText.isNullOrBlank()) {
            val name = editText.toString()
            selectSenderViewModel.templateName = name
            selectSenderViewModel.viewModel.saveTemplate(selectSenderViewModel.templateName)
        }

        bottomSheet.dismiss()
        // Restore the view after a short delay.
        view.postDelayed({ view.enable() }, 400L)
    }
}
