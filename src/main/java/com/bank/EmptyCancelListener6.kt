/*
 * Cancel listener whose onCancel does nothing, so cancelling the dialog triggers no extra action.
 */
package com.bank

import android.content.DialogInterface

class EmptyCancelListener6 : DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
    }
}
