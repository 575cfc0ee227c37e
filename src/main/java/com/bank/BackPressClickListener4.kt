/*
 * On click, disables the view, sends a back press to the hosting activity, and re-enables clicks
 * after 400 ms.
 */
package com.bank

import android.view.View
import androidx.fragment.app.Fragment

public class BackPressClickListener4(
  public val fragment: Fragment,
) : View.OnClickListener {
  public override fun onClick(it: View) {
    ViewUtils.disableClicks(it)
    fragment.requireActivity().onBackPressed()
    it.postDelayed(Runnable {
      ViewUtils.enableClicks(it)
    }, 400L)
  }
}
