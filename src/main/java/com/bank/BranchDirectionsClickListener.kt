package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.domain.model.branches.Branches

/**
 * Button of the branch bottom sheet opened from a map marker (CallbackDispatcher7.onMarkerClick):
 * the branch counterpart of [AtmDirectionsClickListener].
 */
class BranchDirectionsClickListener(
	private val fragment: MapFragment,
	private val branch: Branches,
	private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {
	/**
	 * Opens directions to the branch's coordinates, then closes the bottom sheet either way.
	 */
	override fun onClick(view: View) {
		MapFragment.openDirections(
			fragment,
			branch.latitude,
			branch.longitude
		)
		dialog.dismiss()
	}

}
