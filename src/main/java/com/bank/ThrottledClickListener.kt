package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment

class ThrottledClickListener(
    val fragment: SelectRecipientFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        val loadingFragment = TemplatesListFragment()
        fragment.replaceWithLeftAnimation(loadingFragment)
        // Clicks on this view stay disabled for 400 ms after the templates list is shown, so a
        // quick second tap cannot open it twice.
        view.postDelayed(ClickReenableRunnable(view), 400)
    }

    class ClickReenableRunnable(
        val view: View
    ) : Runnable {

        override fun run() {
            ViewUtils.enableClicks(view)
        }
    }

}
