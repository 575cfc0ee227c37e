/*
 * Dismiss listener that does nothing when any dialog closes.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener3 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = Unit
}
