/*
 * Passes one ATM's latitude and longitude to MapFragment.openDirections, then dismisses the
 * bottom-sheet dialog it was given.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.domain.model.atms.Atms

class AtmDirectionsClickListener(
	private val fragment: MapFragment,
	private val atm: Atms,
	private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {
	override fun onClick(view: View) {
		MapFragment.openDirections(
			fragment,
			atm.latitude,
			atm.longitude
		)
		dialog.dismiss()
	}

}
