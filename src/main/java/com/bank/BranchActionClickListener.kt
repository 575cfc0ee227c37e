/*
 * Handles a tap on a branch row inside a bottom sheet. If the hosting fragment was opened with the
 * card-settings flag, it requests an order continuation for this branch's ID; otherwise it opens
 * directions to the branch coordinates. Either way, it then dismisses the sheet.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.domain.model.branches.Branches
import com.google.android.material.bottomsheet.BottomSheetDialog

class BranchActionClickListener(
    private val fragment: AtmsListFragment,
    private val branch: Branches,
    private val bottomSheet: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no arguments bundle, or no flag in it, the directions path is taken.
        val cameFromCardSettingsScreen = fragment.arguments?.getBoolean("come_from_card_settings_screen") ?: false

        if (cameFromCardSettingsScreen) {
            val cardActivationVm = fragment.contentViewModel
            // The coroutine runs in the view model's scope, so dismissing the sheet right after
            // does not cancel the request.
            cardActivationVm.viewModelScope.launch {
                cardActivationVm.getOrderContinuation(branch.branchID.toString())
            }
        } else {
            fragment.openDirections(branch.latitude, branch.longitude)
        }
        bottomSheet.dismiss()
    }
}
