package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.topupphone.PaymentItem
import com.bank.domain.model.templates.TemplateParams
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.rebbix.telviro.R

/**
 * Binds the template-changes success dialog (kind 0); kind selects which binding and which owner
 * fragment are expected, and a mismatched pair fails with a ClassCastException.
 */
class DialogBinder(
    val owner: BaseFragment2,
    val kind: Int,
) : Function2<View, ViewBinding, Unit> {
    override fun invoke(view: View, binding: ViewBinding) {
        // Any kind other than 0 binds nothing.
        when (kind) {
            0 -> {
                val dialogBinding = binding as ErrorDialogBinding
                val fragment = owner as EditTemplateFragment
                dialogBinding.blurView.applyBlur(fragment.requireActivity())
                dialogBinding.ivIcon.setImageResource(R.drawable.ic_success_circle)
                dialogBinding.tvTitle.text = fragment.getString(R.string.tempalte_apply_changes_info)
                dialogBinding.tvDescription.hide()
                val btnClose = dialogBinding.btnClose
                btnClose.text = fragment.getString(R.string.error_dialog_screen_button_text)
                btnClose.setOnClickListener(CloseClickListener(fragment))
            }
        }
    }
}
