/*
 * Watches a questionnaire text field, clearing its error and storing each change as the field's
 * selected value. For the rnokpp field, it finds the item container tagged with containerTag in
 * the fragment's tax residency list. While the field has text, it dims and disables the sibling
 * not_have_rnokpp_info input. Empty text restores full opacity and enabling.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R

class TaxResidencyWatcher(
    private val inputLayout: TextInputLayout,
    private val field: ItemField,
    private val parentAdapter: TaxResidencyInfoFragment,
    private val containerTag: TaxResidencyInfoItem
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Any shown validation error is removed as soon as the user edits the field.
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        field.selectedValue = editable.toString()


        // Если вводим РНОКПП, блокируем соседнее поле "Не имею РНОКПП"
        if (field.id == "rnokpp") {
            val hasText = editable.toString().isNotEmpty()

            // If no child carries the matching tag, or that child is not a LinearLayout, the
            // watcher returns after saving the value.
            val followUp = parentAdapter.binding.llTaxResidencyInfoContainer
                .children
                .firstOrNull { it.tag == containerTag } as? LinearLayout ?: return

            // Children are matched through their ItemField tag, so views without one are skipped.
            followUp.children.forEach { v ->
                val itemField = v.tag as? ItemField  // Берем наш объект данных
                if (itemField?.id == "not_have_rnokpp_info") {
                    val notHaveLayout = v.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayout)
                    notHaveLayout.apply {
                        // Example: typing one digit gives hasText true, so the sibling drops to
                        // 0.5 alpha and is disabled; clearing back to empty sets 1.0 and enables
                        // it.
                        alpha = if (hasText) 0.5f else 1.0f
                        isEnabled = !hasText
                        // The sibling's text is set to null on every change, whether the rnokpp
                        // text is empty or not.
                        editText?.let {
                            (it as? TextView)?.text = null
                        }
                    }
                }
            }
        }
    }
}
