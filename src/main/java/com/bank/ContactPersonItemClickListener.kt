package com.bank

import android.view.View
import com.bank.domain.model.auth.PersonalDataDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

/**
 * A contact-person option chosen in the sheet: its value is kept on the field, its title goes into
 * the input (whose watcher keeps it as the selected title), and the sheet closes. The row is
 * locked for 400 ms against double taps.
 */
class ContactPersonItemClickListener(
    private val personalInfo: PersonalInfoDomain,
    private val option: PersonalDataDomain,
    private val input: TextInputEditText,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        personalInfo.selectedValue = option.value
        input.setText(option.title)
        dialog.dismiss()
        view.postDelayed({ view.enable() }, 400L)
    }
}
