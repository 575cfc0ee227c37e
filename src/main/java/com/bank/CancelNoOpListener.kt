/*
 * Dialog cancel listener whose onCancel does nothing.
 */
package com.bank

import android.content.DialogInterface

class CancelNoOpListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
    }
}
