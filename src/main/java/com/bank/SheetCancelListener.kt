/*
 * A dialog cancel listener whose callback takes no action when a dialog is cancelled.
 */
package com.bank

import android.content.DialogInterface

internal class SheetCancelListener() : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
