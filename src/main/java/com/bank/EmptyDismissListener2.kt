/*
 * Dialog dismiss listener whose onDismiss body is empty, so every dismissal is ignored.
 */
package com.bank

import android.content.DialogInterface

class EmptyDismissListener2 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
