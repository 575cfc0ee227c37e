/*
 * A dialog dismiss listener whose onDismiss does nothing when called.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
