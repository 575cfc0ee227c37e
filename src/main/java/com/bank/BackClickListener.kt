package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment

public class BackClickListener(val newCurrencyAccountFragment: NewCurrencyAccountFragment) :
   View.OnClickListener {
   public override fun onClick(view: View) {
      // Disabled first so rapid taps cannot trigger back twice. It is re-enabled after 400 ms.
      ViewUtils.disable(view)
      this.newCurrencyAccountFragment.requireActivity().onBackPressed()
      view.postDelayed(BackClickDebounceReset(view), 400L)
   }
}
