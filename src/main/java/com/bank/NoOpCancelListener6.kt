/*
 * A dialog cancel listener whose callback does nothing.
 */
package com.bank

import android.content.DialogInterface

class NoOpCancelListener6 : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface?) {
  }
}
