/*
 * On click, opens a country list form that excludes countries already chosen in other
 * tax-residency rows. The selection is routed to a CountrySelectionListener built from this row's
 * field and input views. The click state ends 400 ms later.
 */
package com.bank

import android.view.View
import androidx.core.view.children
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TaxResidencyClickListener(
    val owner: TaxResidencyInfoFragment,
    val parentItem: ContainerTag,
    val field: ItemField,
    val inputEditText: TextInputEditText,
    val inputLayout: TextInputLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.onClickStart(view)
        // Countries already chosen in other rows, except the one of this field
        val selectedValues = owner.binding.llTaxResidencyInfoContainer.children.mapNotNull { it.tag as? ContainerTag }.toList().flatMap { it.fields }.filter { it.itemId == "country" }.mapNotNull { it.selectedValue }.toMutableList()
        // Only one copy is removed: if other rows hold A and B and this field holds B, the list
        // [A, B] becomes [A]. If another row also holds B, [A, B, B] becomes [A, B], so B stays
        // excluded.
        selectedValues.remove(field.selectedValue)
        val listFormFragment = PersonalInfoListFormFragment.newInstance(owner.designInfo, selectedValues, field)
        listFormFragment.setOnSelectListener(CountrySelectionListener(owner, parentItem, field, inputEditText, inputLayout))
        owner.showFragment(listFormFragment)
        view.postDelayed(TaxFieldKeyboardRestoreTask(view), 400L)
    }
}
