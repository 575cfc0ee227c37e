/*
 * When a dialog is dismissed, resets the fragment's date and time selection so a later dialog
 * starts empty.
 */
package com.bank

import android.content.DialogInterface

class DialogDismissCleanupListener(val fragment: VideoIdentificationInfoFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        fragment.dateAdapter = null
        fragment.timeAdapter = null
        fragment.dateSelected = false
        // Stops observing scheduleData on this view lifecycle, and every date view is then
        // re-enabled and unchecked.
        fragment.viewModel.value.scheduleData.removeObservers(fragment.viewLifecycleOwner)
        fragment.dates.forEach {
            it.isEnabled = true
            it.isChecked = false
        }
    }
}
