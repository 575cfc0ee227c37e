/*
 * A dialog cancel listener whose onCancel does nothing, so cancelling runs no extra code.
 */
package com.bank

import android.content.DialogInterface

class NoOpCancelListener3 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // No operation
    }
}
