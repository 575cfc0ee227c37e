/*
 * On click, hides the keyboard, toggles search on the given HistoryFragment, and 400 ms later
 * posts a runnable that resets the view through ViewUtils.
 */
package com.bank

import android.view.View

class DebouncedClickListener8(
    private val presenter: HistoryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)

        HistoryFragment.toggleSearch(presenter)

        view.postDelayed(
            ClickResetRunnable(view),
            400
        )
    }

    private class ClickResetRunnable(
        private val view: View
    ) : Runnable {

        override fun run() {
            ViewUtils.resetState(view)
        }
    }
}
