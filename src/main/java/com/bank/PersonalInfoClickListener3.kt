/*
 * Handles a tap on the confirm button of a personal info input form. It first checks the main
 * input, then, if that passes, checks a required comment against its regex. If either fails, it
 * validates that field and focuses it. Otherwise it hides the keyboard and passes the id, a value
 * converted by subtype, the raw text and the comment to the fragment's listener. In every case,
 * the button is disabled at the start and enabled again 400 ms later.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Класс для обработки нажатия на кнопку ввода в ПИ.
 * @property [binding] ViewBinding формы ввода ПИ
 * @property [fragment] Фрагмент формы ввода ПИ
 * @property [personalInfo] Модель ПИ
 */
class PersonalInfoClickListener3(
    private val binding: PersonalInfoEditTextFormBinding,
    private val fragment: EditTextFormFragment,
    private val personalInfo: PersonalInfoDomain,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        val companion = EditTextFormFragment.Companion
        // Records the first failing field; the input check comes first, so the comment is checked
        // only when the input is valid.
        var invalidField: String? = null
        if (!fragment.isFieldValid(personalInfo)) invalidField = "etInput"
        if (invalidField == null) {
            val comment = personalInfo.comment
            if (comment != null) {
                val formBinding = fragment.binding
                if (comment.required == true) {
                    val regex = comment.regex
                    // matches needs the whole comment to fit the pattern: with pattern \d+, the
                    // text 12a fails and 12 passes; a null regex accepts any comment.
                    if (regex != null && !Regex(regex).matches(formBinding.etComment.text.toString())) {
                        val commentLayout: TextInputLayout = formBinding.tilComment
                        commentLayout.setErrorEnabled(true)
                        commentLayout.setError(comment.errorText)
                        invalidField = "etComment"
                    }
                }
            }
        }
        val etComment: AppCompatEditText = binding.etComment
        val etInput: AppCompatEditText = binding.etInput
        if (invalidField != null) {
            if (invalidField == "etInput") {
                run {
                    fragment.validateField("etInput", personalInfo)
                    etInput.requestFocus()
                }
            } else if (invalidField == "etComment") {
                fragment.validateField("etComment", personalInfo)
                etComment.requestFocus()
            }
        } else if (fragment.isAdded && !fragment.isDetached) {
            BankUtils.Companion.hideKeyboard(fragment.requireContext(), etInput)
            val listener = fragment.listener
            if (listener != null) {
                val id = personalInfo.id
                val subtype = personalInfo.subtype
                val value: String
                if (subtype == "date") {
                    val arguments = fragment.arguments
                    val converted: Any?
                    if (if (arguments != null) arguments.getBoolean("EXTRA_NEED_CONVERT_DATE") else true) {
                        val text = etInput.text.toString()
                        val date = fragment.dateFormat.parse(text)
                        // The parsed date becomes epoch milliseconds, so value is that number as
                        // decimal text, or the text null if parsing yields null.
                        converted = date?.time
                    } else {
                        converted = etInput.text
                    }
                    value = converted.toString()
                } else if (subtype == "decimal") {
                    // Spaces are removed, so 1 250.50 becomes 1250.50.
                    value = StringUtils2.replace(etInput.text.toString(), " ", "")
                } else {
                    value = etInput.text.toString()
                }
                // Sends the comment text only when the form has a comment, otherwise null.
                listener.onResult(id, value, etInput.text.toString(), (if (personalInfo.comment != null) etComment.text.toString() else null))
            }
        }
        // Runs on every path, including validation failures, so the button always comes back.
        view.postDelayed(PersonalInfoClickRunnable(view), 400)
    }

    class PersonalInfoClickRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
