/*
 * Dialog cancel listener whose handler ignores the dialog and does nothing.
 */
package com.bank

import android.content.DialogInterface

class CancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
