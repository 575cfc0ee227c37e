/*
 * On click, passes the view to ViewUtils.lockClicks, calls dismissAndRefresh only if the screen's
 * viewModelFactory is non-null, then posts ActionClickResetRunnable to run 400 ms later.
 */
package com.bank

import android.view.View

internal class ActionClickListener6(val screen: ConsentFormFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        screen.viewModelFactory?.dismissAndRefresh()
        view.postDelayed(ActionClickResetRunnable(view), 400)
    }
}
