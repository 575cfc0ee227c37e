/*
 * Closes the hosting activity with an OK result flagged NEED_REFRESH when the view is clicked.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

class RefreshAndCloseClickListener(
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra("NEED_REFRESH", true))
            finish()
        }
        // Re-enabling after 400 ms means repeat taps are ignored while the activity closes.
        v.postDelayed({ v.enable() }, 400L)
    }
}
