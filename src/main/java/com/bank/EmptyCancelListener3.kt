/*
 * A dialog cancel listener that ignores every cancel event.
 */
package com.bank

import android.content.DialogInterface

class EmptyCancelListener3 : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // Do nothing
    }
}
