/*
 * Opens the account details screen. The account is packed into a bundle by
 * AccountDetailsFragment.createBundle, carried as intent extras, and given to the fragment as its
 * arguments.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.domain.model.account.Account

class AccountDetailsActivity : ErrorHandlingActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only on a fresh start that has extras, because on recreation the fragment manager
    // restores the earlier fragment. Without extras the screen stays empty.
    if (savedInstanceState == null && intent?.extras != null) {
      val fragmentEvenListActivity = AccountDetailsFragment().apply {
        arguments = intent?.extras
      }
      showFragment(fragmentEvenListActivity)
    }
  }

  companion object {
      fun newIntent(context: Context, account: Account): Intent = createIntent(context, account)


    fun createIntent(context: Context, account: Account): Intent {
      val intent = Intent(context, AccountDetailsActivity::class.java)
      intent.putExtras(AccountDetailsFragment.createBundle(account))
      return intent
    }
  }
}
