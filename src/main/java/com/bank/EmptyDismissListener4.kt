/*
 * Dismiss listener that does nothing when the dialog closes.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener4 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
