package com.bank

import android.content.DialogInterface

/**
 * Ignores every cancel event, and onCancel accepts a null dialog.
 */
class CancelDialogListener2 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling needs no handling here.
    }
}
