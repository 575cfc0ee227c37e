/*
 * Provides a dialog cancel listener whose callback does nothing.
 */
package com.bank

import android.content.DialogInterface

public class EmptyCancelListener7 : DialogInterface.OnCancelListener {
  public override fun onCancel(dialog: DialogInterface) {
    // Cancellation is ignored.
  }
}
