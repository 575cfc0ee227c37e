/*
 * Dismiss listener whose onDismiss ignores the dialog and does nothing.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(
        d: DialogInterface?
    ) {
    }
}
