/*
 * A dialog dismiss listener that does nothing when the dialog closes.
 */
package com.bank

import android.content.DialogInterface

class DismissListener4
    : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        return
    }
}
