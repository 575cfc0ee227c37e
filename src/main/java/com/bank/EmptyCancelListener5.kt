/*
 * Dialog cancel listener that does nothing when the dialog is cancelled.
 */
package com.bank

import android.content.DialogInterface

class EmptyCancelListener5 : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) = Unit

}
