package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment

/**
 * The method code chooses the handler, and target must be the type that code expects or the cast
 * throws ClassCastException. (The app views' codes 1-12 and else are their own click methods and
 * are taken out; README.)
 */
class ClickDispatcher3(@JvmField val target: Any, @JvmField val method: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (method) {
            // Code 0 only enables the statement icon again and ignores the clicked view.
            0 -> (target as AccountDetailsFragment).binding.ivAccountStatement.enable()
        }
    }
}
