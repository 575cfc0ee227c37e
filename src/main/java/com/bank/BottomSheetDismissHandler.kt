/*
 * Listens for a dialog's dismissal and does nothing when it fires.
 */
package com.bank

import android.content.DialogInterface

class BottomSheetDismissHandler : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
    }
}
