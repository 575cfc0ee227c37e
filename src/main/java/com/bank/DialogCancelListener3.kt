package com.bank

import android.content.DialogInterface

/**
 *  Cancel listener that does nothing when the dialog is cancelled.
 */
class DialogCancelListener3 : DialogInterface.OnCancelListener {
    /**
     * Cancelling closes the dialog with no further action.
     */
    override fun onCancel(di: DialogInterface) = Unit
}
