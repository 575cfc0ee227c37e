package com.bank

import android.content.DialogInterface

class NoOpCancelListener7 : DialogInterface.OnCancelListener {
    // Cancelling the dialog needs no handling
    override fun onCancel(dialog: DialogInterface) {
    }
}
