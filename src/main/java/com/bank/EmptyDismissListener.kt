/*
 * A dialog dismiss listener whose callback ignores the dialog and does nothing.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
    }
}
