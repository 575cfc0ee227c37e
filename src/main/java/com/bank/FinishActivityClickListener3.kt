package com.bank

import android.view.View

class FinishActivityClickListener3(val fragment: HistoryFragment) : View.OnClickListener {

    /**
     * Click is disabled first so a double tap cannot call finish twice; re-enabling is posted for
     * 400 ms later.
     */
    override fun onClick(view: View) {
        view.disableClick()
        fragment.requireActivity().finish()
        view.postDelayed({
            view.enableClick()
        }, 400)
    }

}
