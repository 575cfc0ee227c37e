/*
 * A cancel listener that ignores every cancel event on a dialog.
 */
package com.bank

import android.content.DialogInterface

class NoOpCancelListener2 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
