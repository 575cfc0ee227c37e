/*
 * Dialog cancel listener that does nothing when the dialog is cancelled.
 */
package com.bank

import android.content.DialogInterface

class EmptyDialogCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(p0: DialogInterface?) {}
}
