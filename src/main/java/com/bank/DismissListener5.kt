package com.bank

import android.content.DialogInterface

/**
 * A dismiss listener that does nothing, for places where one must be supplied.
 */
class DismissListener5 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Nothing to do when the dialog is dismissed.
    }
}
