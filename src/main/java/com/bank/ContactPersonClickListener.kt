/*
 * Handles a click on the contact-person field. It hides the keyboard and builds a bottom-sheet
 * dialog titled from personalInfo, with one row per value, then shows the keyboard again on the
 * clicked view after a delay. Each row gets its own ContactPersonItemClickListener, which holds
 * the field input and the dialog, so the row's choice is handled there.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R

class ContactPersonClickListener(
    private val fragment: ContactPersonFragment,
    private val personalInfo: PersonalInfoDomain,
    private val input: TextInputEditText
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.hideKeyboard(v)

        val context = fragment.requireContext()
        val layoutInflater = LayoutInflater.from(fragment.requireContext())
        // Inflated with a null parent and not attached; setContentView on the dialog attaches root
        // later.
        val binding = DialogContactPersonBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_contact_person,
                null,
                false
            )
        )

        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)

        with(binding) {
            tvTitle.text = personalInfo.title

            // A null values list leaves the container empty, so the sheet shows only the title.
            personalInfo.values?.forEach {
                val itemView = fragment.layoutInflater.inflate(
                    R.layout.layout_contact_person_item,
                    llContainer,
                    false
                )

                itemView.tag = it
                itemView.findViewById<TextView>(R.id.tvContactPerson).text = it.title

                itemView.setOnClickListener(ContactPersonItemClickListener(personalInfo, it, input, dialog))
                llContainer.addView(itemView)
            }

            // The sheet cannot be swiped away, but setCancelable(true) still lets the dialog be
            // cancelled by back press.
            with(dialog.behavior) {
                isHideable = false
                setFitToContents(true)
            }

            dialog.setCancelable(true)
            dialog.setContentView(root)
            dialog.show()

            dialog.setOnDismissListener(DismissListener3())
            dialog.setOnCancelListener(DialogCancelListener())
        }

        // Set after show so the sheet opens at full height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Shows the keyboard on the clicked view 400 ms after the sheet is shown.
        v.postDelayed(ViewDelayedRunnable(v), 400L)
    }

    class ViewDelayedRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.showKeyboard(view)
        }
    }
}
