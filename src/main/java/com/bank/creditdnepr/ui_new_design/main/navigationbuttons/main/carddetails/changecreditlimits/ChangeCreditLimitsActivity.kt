/*
 * Opens the credit limit change screen for a card. The card is stored under "EXTRA_CARD" and the
 * whole bundle goes unchanged to ChangeCreditLimitFragment as its arguments.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bank.ChangeCreditLimitFragment
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.card.Card

class ChangeCreditLimitsActivity : ErrorHandlingActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs on every creation, including after state restore. With no extras there is nothing
    // to edit, so the activity closes at once.
    intent.extras?.let {
      val fragment = ChangeCreditLimitFragment().apply {
        arguments = it
      }
      showFragment(fragment)
    } ?: run { finish() }
  }

  companion object {
      fun newIntent(context: Context, card: Card): Intent = createIntent(context, card)


    fun createIntent(context: Context, card: Card): Intent {
      return Intent(context, ChangeCreditLimitsActivity::class.java)
        .putExtras(bundleOf("EXTRA_CARD" to card))
    }
  }
}
