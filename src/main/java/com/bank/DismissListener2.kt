/*
 * Empty dismiss listener: dismissing the dialog triggers no action.
 */
package com.bank

import android.content.DialogInterface

class DismissListener2: DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
