/*
 * Handles the result of an edit-text form. It closes that form with a back press, then writes the
 * value into the host's adapter and its sources-of-revenue list. Finally it re-evaluates the Next
 * button, which is active only when every required item has a non-blank value.
 */
package com.bank

import com.bank.domain.model.auth.SourceInfoDomain

class FormCompletionListener(@JvmField val host: SourcesOfRevenueFragment) : EditTextFormFragment.EditTextFormListener {

    override fun onResult(formId: String, value: String, primaryError: String?, secondaryError: String?) {
        host.apply {
            requireActivity().onBackPressed()
            
            // A form id not in items is ignored, apart from the back press already done.
            val index = items.indexOfFirst { it.id == formId }
            if (index != -1) {
                adapter?.updateValue(index, value)
                
                // Only the secondary error is stored; the primary error is dropped.
                val sourceInfo = SourceInfoDomain(formId, value, secondaryError)
                // Replace the entry with the same id, else append, so each form id appears at most
                // once.
                val existingIndex = sourcesOfRevenue.indexOfFirst { 
                    it.id == sourceInfo.id
                }
                if (existingIndex >= 0) {
                    sourcesOfRevenue[existingIndex] = sourceInfo
                } else {
                    sourcesOfRevenue.add(sourceInfo)
                }
                
                // With a null adapter the button counts as active, and non-required items never
                // block it.
                val isButtonActive = adapter?.items?.all { item ->
                    if (item.required == true) item.value.let { it != null && !it.isBlank() } else true
                } ?: true

                applyButtonState(
                    isButtonActive,
                    binding.btnNext,
                    BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                    BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                )
            }
        }
    }
}
