/*
 * Handles a form's submit click by validating the field, passing the input to the design flag in a
 * subtype-specific shape or showing an error, then unlocking after 400 ms.
 */
package com.bank

import com.bank.PersonalInfoEditTextFormFragment2.Companion.validateField
import android.view.View
import com.bank.domain.model.opencreditcard.Form
import com.rebbix.telviro.R

class FormFieldClickListener(
  private val presenter: PersonalInfoEditTextFormFragment2,
  private val form: Form,
  private val viewHolder: PersonalInfoEditTextFormBinding
) : View.OnClickListener {

  override fun onClick(v: View) {
    ViewUtils.lockView(v)
    if (presenter.validateField(form)) {
      // When designFlag is null, nothing is passed on even though validation succeeded.
      presenter.designFlag?.let { flag ->

        val subType = form.subtype

        flag.onValueChanged(
          when (subType) {
            "date" -> {
              // Dates are sent as the parsed Date's millisecond time, as a string.
              presenter.dateFormat.parse(viewHolder.input.text.toString())?.time.toString()
            }
            "decimal" -> {
              // Spaces are stripped, so "1 500" becomes "1500".
              viewHolder.input.text.toString().replace(" ", "")
            }
            else -> {
              viewHolder.input.text.toString()
            }
          }
        )
      }
    } else {
      // The form's own invalid message wins, and the generic string is used only when it is null.
      viewHolder.errorView.text = form.field_invalid_message ?: presenter.getString(R.string.data_not_correct)
    }
    v.postDelayed(ViewFeedbackResetRunnable(v), 400)
  }

  private class ViewFeedbackResetRunnable(private val v: View) : Runnable {
    override fun run() {
      ViewUtils.unlockView(v)
    }
  }
}
