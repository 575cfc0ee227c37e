/*
 * A dialog cancel listener whose callback does nothing, so cancelling triggers no extra action.
 */
package com.bank

import android.content.DialogInterface

class DialogCancelListener2 : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {

    }
}
