/*
 * Cancel listener whose onCancel ignores the event, so cancelling triggers no extra action.
 */
package com.bank

import android.content.DialogInterface

class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {}
}
