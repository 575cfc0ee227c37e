/*
 * Text watcher for the edit-template screen. After each change it forwards the new text and the
 * template's params to the view model, but only for mobile refill templates. The before-change and
 * on-change callbacks do nothing.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateOperationType

class TemplateAmountWatcher(
    val editor: EditTemplateFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null template skips the update; the params come from a second getTemplate call, not
        // from the captured template.
        editor.getTemplate()?.let { template ->
            when (template.operationType) {
                TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> editor.viewModel.onReceiverTextChanged(
                    editable.toString(),
                    editor.getTemplate()?.params
                )

                else -> {}
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
