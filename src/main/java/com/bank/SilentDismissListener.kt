/*
 * Dismiss listener that ignores dismissal, because onDismiss has an empty body.
 */
package com.bank

import android.content.DialogInterface

class SilentDismissListener : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {}
}
