/*
 * A dialog dismiss listener whose callback does nothing, so dismissing triggers no extra action.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener3 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
