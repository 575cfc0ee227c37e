/*
 * Dismiss listener that does nothing when the dialog closes.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener10 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
