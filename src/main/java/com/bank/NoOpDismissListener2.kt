/*
 * A dismiss listener that does nothing when a dialog is dismissed.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener2 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
