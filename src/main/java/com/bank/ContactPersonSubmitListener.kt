/*
 * Validates and submits a contact-person form whose fields are TextInputLayouts tagged with
 * PersonalInfoDomain items, nested in LinearLayout rows of the fragment's container. A click
 * disables the button and clears old errors. It then checks required fields in order and stops at
 * the first failure. If all pass, it collects id-to-text pairs for the fragment's pending submit.
 * The button is re-enabled 400 ms later either way.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R

class ContactPersonSubmitListener(
    private val fragment: ContactPersonFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)

        // Clears errors from the previous attempt first, so only a failure found in this pass
        // stays shown.
        fragment.binding.apply {
            llContainer.children.forEach { view ->
                if (view is LinearLayout) {
                    view.findViewById<LinearLayout>(R.id.llFieldsContainer).children.forEach { v ->
                        if (v is TextInputLayout) {
                            v.error = null
                            v.isErrorEnabled = false
                        }
                    }
                }
            }
        }

        var isValid = true
        fragment.binding.let { binding ->
            label@for (view in binding.llContainer.children) {
                if (view is LinearLayout) {
                    for (v in view.findViewById<LinearLayout>(R.id.llFieldsContainer).children) {
                        if (v is TextInputLayout) {
                            // Every TextInputLayout in a row must carry a PersonalInfoDomain tag,
                            // or the cast throws.
                            val personalInfoItem = v.tag as PersonalInfoDomain
                            if (!personalInfoItem.required) continue
                            if (v.editText?.text.toString().isEmpty()) {
                                v.isErrorEnabled = true
                                v.error = personalInfoItem.field_invalid_message
                                isValid = false
                                break@label
                            }

                            // A non-empty pattern must match the whole text; for example, pattern
                            // [0-9]+ rejects 12a.
                            if (!personalInfoItem.re.isNullOrEmpty() && !"${v.editText?.text}".matches(
                                    Regex(personalInfoItem.re ?: "")
                                )
                            ) {
                                v.isErrorEnabled = true
                                v.error = personalInfoItem.field_invalid_message
                                isValid = false
                                break@label
                            }
                        }
                    }
                }
            }
        }

        // The form is submitted only when no field failed validation
        if (isValid) {
            val formItems = mutableListOf<Pair<String, String>>()
            fragment.binding.llContainer.children.forEach { view ->
                if (view is LinearLayout) {
                    view.findViewById<LinearLayout>(R.id.llFieldsContainer).children.forEach { v ->
                        if (v is TextInputLayout) {
                            val personalInfoItem = v.tag as PersonalInfoDomain
                            // Optional fields are included too, with their text even when empty.
                            formItems.add(Pair(personalInfoItem.id, v.editText?.text.toString()))
                        }
                    }
                }
            }

            // The LinkedHashMap keeps the fields' screen order; with no pending submit, nothing is
            // sent.
            fragment.pendingSubmit?.onConfirm(formItems.toMap(LinkedHashMap<String, Any?>()))
        }

        v.postDelayed(ViewReleaseRunnable(v), 400L)
    }

    private class ViewReleaseRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
