package com.bank

import android.content.DialogInterface

/**
 * Cancelling the dialog performs no action.
 */
class DismissCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Ничего не делаем при отмене диалога
    }
}
