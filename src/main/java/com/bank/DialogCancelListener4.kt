/*
 * Handles dialog cancellation with an empty callback, so cancelling triggers no action.
 */
package com.bank

import android.content.DialogInterface

class DialogCancelListener4 : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
    }
}
