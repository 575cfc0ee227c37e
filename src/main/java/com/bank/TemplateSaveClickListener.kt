/*
 * Validates and saves the edit-template form when the save button is tapped. The click first
 * disables the button and hides the keyboard. It then checks the name and amount, followed by
 * fields that depend on the template's params type. Card top-up templates also get their card
 * number and expiry written into the view model's template LiveData. Only when every check passes
 * is applyChanges called, and the button is always re-enabled 400 ms later through
 * ViewClickResetTask.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.utils.luhnCardNumberValidator
import com.rebbix.telviro.R

class TemplateSaveClickListener(private val fragment: EditTemplateFragment) : View.OnClickListener {

    /**
     * Posted at the end of onClick so that the button taken out of use at the start is restored,
     * whether validation failed or saving went ahead.
     */
    class ViewClickResetTask(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }

    override fun onClick(view: View) {
        ViewUtils.disableClickTemporarily(view)
        KeyboardUtils2.hideKeyboard(fragment.requireActivity())
        with(fragment.binding) {
            // The first matching branch wins, so an empty name is reported before the amount, and
            // type-specific checks run only once both are filled. Params of any other type go
            // straight to applyChanges.
            when {
                etTemplateName.text.toString().isEmpty() -> {
                    tilTemplateName.error = fragment.getString(R.string.empty_name_template_error)
                    return@with
                }

                etTemplateAmount.text.toString().isEmpty() -> {
                    tilTemplateAmount.error = fragment.getString(R.string.empty_amount_template_error)
                    return@with
                }

                fragment.viewModel.templateLiveData.value?.params is TemplateParams.IbanParams -> {
                    if (etIbanPurpose.text.toString().isEmpty()) {
                        tilIbanPurpose.error = fragment.getString(R.string.empty_purpose_template_error)
                        return@with
                    }
                }

                fragment.viewModel.templateLiveData.value?.params is TemplateParams.OtherCardTopup -> {
                    if (etTemplateCardNumber.text.toString().isEmpty()) {
                        tilTemplateCardNumber.error = fragment.getString(R.string.empty_card_number_template_error)
                        return@with
                    }
                    if (etTemplateCardExpirationDate.text.toString().isEmpty()) {
                        tilTemplateCardExpirationDate.error =
                            fragment.getString(R.string.empty_card_expiration_date_template_error)
                        return@with
                    }
                    // Errors are kept in flags instead of returning at once, so the number and the
                    // expiry date are both checked and both fields can show errors together.
                    var numberTemplateError = false
                    with(fragment.viewModel) {
                        val replace = StringUtils2.replace(etTemplateCardNumber.text.toString(), " ", "")
                        // Spaces are removed first, so a 19-character entry with three group
                        // spaces becomes 16 characters, which must then be all digits and pass the
                        // Luhn check.
                        if (replace.length == 16
                            && replace.matches("[0-9]+".toRegex())
                            && replace.luhnCardNumberValidator()
                        ) {
                            validationState.value = null
                            // The cast relies on this when branch having already matched
                            // OtherCardTopup. The whole template is replaced through copy so that
                            // LiveData holds a new value containing the stripped number.
                            val cardTopup = (templateLiveData.value?.params as TemplateParams.OtherCardTopup).copy(
                                receiverId = replace
                            )
                            templateLiveData.value = templateLiveData.value?.copy(
                                params = cardTopup
                            )
                        } else {
                            tilTemplateCardNumber.error =
                                fragment.getString(R.string.empty_card_number_not_valid_template_error)
                            numberTemplateError = true
                        }
                    }
                    var dateTemplateError = false
                    with(fragment.viewModel) {
                        val value = etTemplateCardExpirationDate.text.toString()
                        val replace = StringUtils2.replace(value, " ", "")
                        // The result of this when becomes dateTemplateError directly. When
                        // isExpiryNotPassed returns true, the field error is shown and saving is
                        // blocked; when it returns false, month and year are written into the
                        // template.
                        dateTemplateError = when {
                            // Only a five-character text whose first two characters parse to 1..12
                            // goes on to the expiry helper; "13/25", or a text of any other
                            // length, falls to the else branch.
                            replace.length == 5 && replace.substring(
                                0,
                                2
                            ).toInt() in 1..12 -> {
                                BankUtils.isExpiryNotPassed(replace).also {
                                    if (it) {
                                        tilTemplateCardExpirationDate.error =
                                            fragment.getString(R.string.empty_card_date_not_valid_template_error)
                                    } else {
                                        // Month and year are cut from the stripped text. For
                                        // "12/27" the year is "27" (last two characters) and the
                                        // month is "12" (all but the last three).
                                        val cardTopup = (templateLiveData.value?.params
                                                as TemplateParams.OtherCardTopup)
                                            .copy(
                                                expirationYear = replace.substring(
                                                    replace.length - 2,
                                                ),
                                                expirationMonth = replace.substring(
                                                    0,
                                                    replace.length - 3,
                                                )
                                            )
                                        templateLiveData.value = templateLiveData.value?.copy(
                                            params = cardTopup
                                        )
                                    }
                                }
                            }

                            else -> {
                                tilTemplateCardExpirationDate.error =
                                    fragment.getString(R.string.empty_card_date_not_valid_template_error)
                                true
                            }
                        }
                    }
                    // Both results are checked here, so a bad date still stops the save even when
                    // the number was valid and already written into the template.
                    if (numberTemplateError || dateTemplateError) return@with
                }
                else -> {}
            }
            // This is reached only when no branch returned early from the with block. The delayed
            // re-enable below still runs either way.
            fragment.viewModel.applyChanges()
        }

        // The button becomes clickable again 400 ms after any tap, whatever the validation
        // outcome.
        view.postDelayed(
            ViewClickResetTask(view),
            400L,
        )
    }
}
