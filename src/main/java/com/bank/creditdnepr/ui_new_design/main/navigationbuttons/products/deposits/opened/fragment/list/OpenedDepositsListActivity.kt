/*
 * Hosts only OpenedDepositsFragment, which it passes to showFragment in each onCreate call.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.OpenedDepositsFragment

class OpenedDepositsListActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(OpenedDepositsFragment())
    }

    companion object {
        /**
         * Needs no extras: the fragment gets nothing from the intent.
         */
        fun newIntent(c: Context) = Intent(c, OpenedDepositsListActivity::class.java)
    }
}
