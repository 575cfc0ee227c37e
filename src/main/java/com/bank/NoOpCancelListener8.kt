/*
 * Dialog cancel listener whose handler does nothing, so cancelling triggers no action.
 */
package com.bank

import android.content.DialogInterface

class NoOpCancelListener8 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
    }
}
