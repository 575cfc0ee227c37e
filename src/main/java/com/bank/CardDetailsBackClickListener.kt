/*
 * On click, disables the view, pops the activity's fragment back stack, and re-enables clicks
 * after 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

public class CardDetailsBackClickListener(
  public val fragment: CardDetailsFragment,
) : View.OnClickListener {
  public override fun onClick(it: View) {
    ViewUtils.disableClicks(it)
    fragment.requireActivity().supportFragmentManager.popBackStack()
    // The re-enable runs through the view's own message queue.
    it.postDelayed(Runnable {
      ViewUtils.enableClicks(it)
    }, 400L)
  }
}
