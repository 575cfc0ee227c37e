/*
 * Dismiss listener that does nothing, for callers that need some listener object.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) = Unit
}
