/*
 * Finishes the fragment's activity on tap and blocks repeat taps on the view for 400 ms.
 */
package com.bank

import android.view.View

class FinishClickListener6(
    private val fragment: CardSelectionScreen
):View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.requireActivity().finish()
        view.postDelayed({ view.enable() }, 400L)
    }

}
