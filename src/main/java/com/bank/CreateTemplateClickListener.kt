package com.bank

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

/**
 * "Create template" on the top-up success sheet (ResultScreenBinder 5): asks for the template's name
 * in a bottom sheet, as the transfer's success sheet does (SelectSenderFragment.continueToNext). Its
 * button, enabled once a name is typed (ActionButtonTextWatcher2), saves the top-up as a template
 * (TemplateSaveClickListener2); the screen shows the saved-template dialog (topUpResultState).
 */
class CreateTemplateClickListener(private val fragment: TopUpPhoneAmountFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = ActionButtonBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        val dialog = BottomSheetDialog(fragment.requireContext(), R.style.RoundedBottomSheetDialog)
        binding.tvTitle.text = fragment.getString(R.string.dialog_enter_template_name_title)
        binding.btnAction.text = fragment.getString(R.string.dialog_enter_template_name_button)
        fragment.applyButtonState(false, binding.btnAction, color = BankUtils.parseColorOrNull(fragment.design?.buttonColor))
        binding.etTemplateName.addTextChangedListener(ActionButtonTextWatcher2(binding.etTemplateName, fragment, binding))
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.btnAction.setOnClickListener(TemplateSaveClickListener2(binding, dialog, fragment))
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
