/*
 * A text watcher shared by several input forms, where type picks the branch and first and second
 * are cast to the binding and fragment that branch needs. Type 0 caps an IBAN field at 27
 * characters and keeps its clear icon, title, submit button and cursor in step with the text. Type
 * 1 clears the street-type error after each edit. Any other type resets an error label and marks
 * the form as edited while the text changes. If type and arguments do not match, the first
 * callback fails with ClassCastException.
 */
package com.bank

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.rebbix.telviro.R

// type выбирает, какое поле обслуживает этот наблюдатель; first и second зависят от type
class FieldTextWatcher4(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : TextWatcher {

    // Этот метод вызывается для уведомления о том, что текстовое поле собирается измениться.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Этот метод вызывается для уведомления о том, что информация в текстовом поле изменения.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Types 0 and 1 do all their work in afterTextChanged.
        when (type) {
            0, 1 -> {
            }

            else -> {
                // Очищаем текст, если поле опустело или правка идёт с начала
                if (count == 0 || start == 0) {
                    (first as InputFormBinding).tvError.setText("")
                }
                (second as InputFormFragment).isEdited = true
            }
        }
    }

    // Этот метод вызывается для уведомления о том, что текстовое поле было изменено.
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val enteredTxtLength = s.toString().length
                val monoBinding = first as FragmentPutIbanPayInfoBinding
                val fragment = second as PutIbanPayInfoFragment
                // setText calls this watcher again, so the icon, title and button updates run in
                // that nested call, not here.
                if (enteredTxtLength > 27) {
                    monoBinding.etIban.setText(s.toString().truncate(27))
                } else {
                    monoBinding.ivClearSearch.setVisible(
                        monoBinding.etIban.text.toString().isNotEmpty() &&
                            monoBinding.etIban.isFocused
                    )
                    monoBinding.etIban.text?.apply {
                        if (monoBinding.etIban.isFocused) {
                            when {
                                // Below 27 characters the button is disabled and scannedEvent is
                                // cleared.
                                this.length < 27 -> {
                                    fragment.setButtonEnabled(
                                        enabled = false,
                                        button = monoBinding.btnCreatePay,
                                        darkFillColor = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                                    )
                                    monoBinding.tvTitle.text = fragment.getString(R.string.enter_iban_all)
                                    fragment.scannedEvent = null
                                }

                                // At exactly 27 the button is enabled and scannedEvent is kept. No
                                // other length changes the button.
                                this.length == 27 -> {
                                    fragment.setButtonEnabled(
                                        enabled = true,
                                        button = monoBinding.btnCreatePay,
                                        darkFillColor = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                                    )
                                    monoBinding.tvTitle.text = fragment.getString(R.string.create_iban_pay)
                                }
                            }
                        } else {
                            // Without focus the title shows the history text at any length, and
                            // the button is left as it is.
                            monoBinding.tvTitle.text = fragment.getString(R.string.iban_info_title_history)
                        }

                        // Moves the cursor after the last character so typing continues at the
                        // end.
                        Selection.setSelection(monoBinding.etIban.text, this.length)
                    }
                }
            }

            1 -> {
                // For type 1 the binding comes in second, and first is not used.
                val tilStreetType = (second as AddressFormBinding).tilStreetType
                tilStreetType.error = null
                tilStreetType.isErrorEnabled = false
            }

            else -> {
            }
        }
    }
}
