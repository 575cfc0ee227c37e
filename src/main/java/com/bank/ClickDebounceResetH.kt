/*
 * Runnable that re-enables its view through ViewUtils.enable when run.
 */
package com.bank

import android.view.View

public class ClickDebounceResetH(val view: View) : Runnable {
   public override fun run() {
      ViewUtils.enable(view)
   }
}
