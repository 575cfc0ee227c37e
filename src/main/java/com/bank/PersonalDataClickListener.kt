/*
 * Handles a choice in a bottom sheet. It calls disable on the clicked view, stores the item's
 * value and title in personalInfo, and shows the title in the input field. It then dismisses the
 * sheet and calls enable on the view 400 ms later through postDelayed.
 */
package com.bank

import android.view.View
import android.widget.EditText
import com.bank.domain.model.auth.PersonalDataDomain
import com.bank.domain.model.auth.PersonalInfoDomain

class PersonalDataClickListener(
    val personalInfo: PersonalInfoDomain,
    val dataItem: PersonalDataDomain,
    val inputField: EditText,
    val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        personalInfo.apply {
            selectedValue = dataItem.value
            selectedValueTitle = dataItem.title
        }
        inputField.setText(dataItem.title)
        bottomSheet.dismiss()
        view.postDelayed({ view.enable() }, 400)
    }
}
