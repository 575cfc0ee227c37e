package com.bank

import android.content.DialogInterface

/**
 * Cancelling the dialog has no side effect.
 */
class NoOpCancelListener4 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // No operation on cancel
    }
}
