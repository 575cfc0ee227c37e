package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.domain.model.atms.Atms
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "Get directions" on an ATM's sheet of the branches and ATMs list: opens directions to the ATM,
 * then closes the sheet (AtmDirectionsClickListener does the same on the map).
 */
class AtmMapClickListener(
    private val fragment: AtmsListFragment,
    private val atm: Atms,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openDirections(atm.latitude, atm.longitude)
        dialog.dismiss()
    }
}
