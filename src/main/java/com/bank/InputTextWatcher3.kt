/*
 * Text watcher whose type code chooses its behaviour. Type 0 writes an IBAN template's description
 * into the edit view model, type 1 re-checks a personal-info field and restyles its next button,
 * and any other value drives a history search box. Each branch casts binding and fragment to the
 * classes it needs, so a type must be paired with the matching binding and fragment or the cast
 * throws.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateParams

class InputTextWatcher3(
    private val type: Int,
    private val binding: ViewBinding,
    private val fragment: BaseFragment2
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when(type) {
            TYPE_TEMPLATE_DESCRIPTION -> {
                (binding as FragmentEditTemplateNewDesignBinding).tilIbanPurpose.error = null
                binding.tilIbanPurpose.isErrorEnabled = false
                val textLength = s.toString().length > 0
                // Emptying the field leaves the stored description unchanged; only non-empty text
                // is written.
                if (textLength) {
                    with(EditTemplateFragment.Companion) {
                        val viewModel = (fragment as EditTemplateFragment).viewModel

                        viewModel.templateLiveData.let { liveData ->
                            val text = s.toString()
                            val params =
                                liveData.value?.params as TemplateParams.IbanParams
                            // The params and then the whole template are copied with the new
                            // description, and the new template replaces the LiveData value so
                            // that observers are notified.
                            val ibanParams = params.copy(
                                description = text
                            )
                            val model = liveData.value?.copy(
                                params = ibanParams
                            )

                            liveData.value = model
                        }
                    }
                }
            }
            TYPE_PERSONAL_INFO_LAYOUT -> {
                // handled in onTextChanged
            }
            else -> {
                val view = (binding as FragmentReferralMainBinding).ivClearInput
                // The clear icon shows only while the query is non-empty, and the same text goes
                // to both searchQuery and stringState.
                view.setVisible(s.toString().length > 0)
                with(HistoryFragment.Companion) {
                    val viewModel = (fragment as HistoryFragment).viewModel
                    viewModel.searchQuery.value = s.toString()
                    viewModel.stringState.value = s.toString()
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when(type) {
            TYPE_PERSONAL_INFO_LAYOUT -> {
                val button = (binding as BottomButtonBinding)
                // The label is cleared when a change only removes text (count 0) or starts at the
                // first character (start 0); deleting one character at position 3, for example,
                // gives count 0 and clears it.
                if (count == 0 || start == 0) button.label.text = ""
                // Validity means only that the field holds at least one character.
                var isValid = (s != null && s.length > 0)

                val btn = button.btnNext
                with(BankUtils) {
                    with(PersonalInfoEditTextFormFragment2.Companion) {
                        val color = BankUtils.parseColorOrNull((fragment as PersonalInfoEditTextFormFragment2).design?.buttonColor)
                        fragment.applyButtonState(status = isValid, button = btn, color = color)
                    }
                }
            }
        }
    }

    private fun handleEditable(s: Editable?) {

    }

    private fun handleBeforeChange(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    private fun handleChangeCount(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    private fun handleDeltaChange(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    private fun handleTextUpdate(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    private fun handleTextInsert(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * Type codes; any value other than these two selects the history search branch.
     */
    companion object {
        private const val TYPE_TEMPLATE_DESCRIPTION = 0
        private const val TYPE_PERSONAL_INFO_LAYOUT = 1
    }
}
