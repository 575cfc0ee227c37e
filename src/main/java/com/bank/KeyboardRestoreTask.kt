/*
 * Runnable that calls ViewUtils.onClickEnd on its view when run.
 */
package com.bank

import android.view.View

class KeyboardRestoreTask(
  val view: View
) : Runnable {
  override fun run() {
    ViewUtils.onClickEnd(view)
  }
}
