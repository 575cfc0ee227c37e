/*
 * Blocks further clicks on the view, sends a false answer through
 * OpenCreditCardMainFragment.putAnswer using the navigator's owner and target, and posts
 * OpenCardDebounceRunnable to unblock the view after 400 ms, even when there is no navigator.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

class OpenCardClickListener2(val fragment: ConfirmAmountCreditCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Предотвращение множественных вызовов в течение 400 мсек
        ViewUtils.blockClicks(v)
        fragment.navigator?.run {
            OpenCreditCardMainFragment.putAnswer(
                owner,
                target,
                false.toString()
            )
        }

        // Через 400 мсек "отпускаем"
        v.postDelayed(
            OpenCardDebounceRunnable(v), 400
        )
    }
}
