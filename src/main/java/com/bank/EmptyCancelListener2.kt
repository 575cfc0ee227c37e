package com.bank

import android.content.DialogInterface

// Cancel listener that ignores the cancellation.
class EmptyCancelListener2 : DialogInterface.OnCancelListener {
    /**
     * Cancelling has no side effect beyond closing the dialog.
     */
    override fun onCancel(dialog: DialogInterface?) {}
}
