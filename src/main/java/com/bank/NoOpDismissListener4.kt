/*
 * Dialog dismiss listener whose callback does nothing when the dialog closes.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener4 : DialogInterface.OnDismissListener {
    public override fun onDismiss(di: DialogInterface) {
        // No-op.
    }
}
