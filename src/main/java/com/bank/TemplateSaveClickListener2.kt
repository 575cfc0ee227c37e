/*
 * Saves the name typed in the template sheet. It stores the name in
 * TopUpPhoneAmountFragment.lastAmount and launches saveAsTemplate with it in the view model's
 * scope, then closes the dialog.
 */
package com.bank

import android.view.View

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TemplateSaveClickListener2(
    private val binding: ActionButtonBinding,
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val accountPickerScreen: TopUpPhoneAmountFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tapped view is re-enabled 400 ms later, so repeat taps in that window do nothing. A
        // blank name skips saving, but the dialog still closes.
        ViewUtils.disable(v)
        // The name is typed into the sheet's etTemplateName (CreateTemplateClickListener).
        val text = binding.etTemplateName.text
        if (text != null && !text.isBlank()) {
            val mAmount = text.toString()
            accountPickerScreen.lastAmount = mAmount
            val vm = accountPickerScreen.viewModel
            val s = vm.viewModelScope
            val mAmount2 = accountPickerScreen.lastAmount
            s.launch { vm.saveAsTemplate(mAmount2) }
        }
        dialog.dismiss()
        v.postDelayed({ ViewUtils.enable(v) }, 400)
    }
}
