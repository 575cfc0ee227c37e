/*
 * A dialog dismiss listener that ignores every dismissal.
 */
package com.bank

import android.content.DialogInterface

/**
 * Noop OnDismissListener
 */
class NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        //no op
    }
}
