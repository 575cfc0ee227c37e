/*
 * Dismiss listener that does nothing when the dialog is dismissed.
 */
package com.bank

import android.content.DialogInterface

class DismissListener3 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
