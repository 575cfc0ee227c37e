/*
 * Dismissing a dialog with this listener runs no code and keeps no state.
 */
package com.bank

import android.content.DialogInterface

/**
 * Empty DialogInterface.OnDismissListener.
 */
class EmptyDismissListener5 : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // no-op
    }
}
