package com.bank

import android.view.View

class ActionClickListener6(val screen: ConsentFormFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        lockClicks(view)
        // Does nothing when no view model factory is set, but the click lock still resets later.
        screen.viewModelFactory?.dismissAndRefresh()
        view.postDelayed(ActionClickResetRunnable(view), 400)
    }
}
