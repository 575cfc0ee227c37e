/*
 * Dialog cancel listener whose onCancel takes no action on cancel.
 */
package com.bank

import android.content.DialogInterface

class EmptyCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
    }
}
