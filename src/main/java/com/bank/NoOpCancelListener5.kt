/*
 * Accepts dialog cancel events, including a null dialog, and ignores them.
 */
package com.bank

import android.content.DialogInterface

/**
 * No-op cancel listener.
 */
class NoOpCancelListener5 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
