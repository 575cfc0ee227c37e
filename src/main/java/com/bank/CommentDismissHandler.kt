/*
 * Dialog dismiss listener whose callback does nothing.
 */
package com.bank

import android.content.DialogInterface

class CommentDismissHandler : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
    }
}
