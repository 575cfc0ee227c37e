/*
 * Dismiss listener that does nothing when the dialog is dismissed.
 */
package com.bank

import android.content.DialogInterface

internal class DismissNoOpListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
