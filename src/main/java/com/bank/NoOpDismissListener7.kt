/*
 * Dismiss listener whose onDismiss is empty, so a dismissal runs no extra code.
 */
package com.bank

import android.content.DialogInterface

class NoOpDismissListener7 : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {}
}
