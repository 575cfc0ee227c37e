/*
 * Dialog cancel listener that ignores the cancel event.
 */
package com.bank

import android.content.DialogInterface

internal class EmptyCancelListener4 : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {}
}
