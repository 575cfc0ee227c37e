/*
 * Cancel listener whose onCancel ignores the dialog and does nothing.
 */
package com.bank

import android.content.DialogInterface

class NoOpCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(
        dialog: DialogInterface?
    ) {
    }

}
