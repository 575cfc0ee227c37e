/*
 * Cancel listener that does nothing, so cancelling the dialog triggers no extra action.
 */
package com.bank

import android.content.DialogInterface

class DialogCancelListener8 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        //empty
    }
}
