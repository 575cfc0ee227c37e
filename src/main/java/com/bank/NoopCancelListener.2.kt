/*
 * A dialog cancel listener that ignores the cancel event.
 */
package com.bank

import android.content.DialogInterface

class NoopCancelListener : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface) {
    // Discard
  }
}
