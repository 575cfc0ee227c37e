/*
 * Dialog dismiss listener whose callback ignores the dialog and returns Unit.
 */
package com.bank

import android.content.DialogInterface

class DismissNoOpListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) = Unit
}
