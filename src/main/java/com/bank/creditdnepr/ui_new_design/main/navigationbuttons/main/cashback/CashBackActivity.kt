/*
 * Launches CashBackFragment2. onCreate reads three boolean flags from the intent, each false when
 * absent, wraps them in CashBackArgs and opens the fragment through FragmentNavigator. The
 * companion object builds matching intents, so the keys written in newIntent must stay identical
 * to the keys read here.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.CashBackArgs
import com.bank.CashBackFragment2
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.setArgs

class CashBackActivity : ErrorHandlingActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val check = getIntent().getBooleanExtra("EXTRA_SELECT_CATEGORIES", false)
    val check2 = getIntent().getBooleanExtra("EXTRA_SELECT_CHARITY", false)
    val checkBoolean = getIntent().getBooleanExtra("EXTRA_IS_SHOW_PARTNERS_CASH_BACK", false)
    val fragment = CashBackFragment2()
    // The arguments are positional: an intent from createIntent(ctx, openPartners = true) yields
    // CashBackArgs(false, false, true).
    fragment.setArgs(CashBackArgs(check, check2, checkBoolean))
    // Runs only on first creation; on recreation the restored fragment is kept.
    if (savedInstanceState == null) FragmentNavigator.openFragment(this, fragment)
  }

  public companion object {
    /**
     * Forwards to newIntent, where openPartners becomes the isShowPartnersCashBack extra.
     */
    public fun createIntent(
      context: Context,
      selectCategories: Boolean = false,
      selectCharity: Boolean = false,
      openPartners: Boolean = false
    ): Intent = newIntent(context, selectCategories, selectCharity, openPartners)

    public fun newIntent(
      context: Context,
      selectCategories: Boolean = false,
      selectCharity: Boolean = false,
      isShowPartnersCashBack: Boolean = false
    ): Intent {
      val intent = Intent(context, CashBackActivity::class.java)
      intent.putExtra("EXTRA_SELECT_CATEGORIES", selectCategories)
      intent.putExtra("EXTRA_SELECT_CHARITY", selectCharity)
      intent.putExtra("EXTRA_IS_SHOW_PARTNERS_CASH_BACK", isShowPartnersCashBack)
      return intent
    }
  }
}
