/*
 * Click handler that triggers the host activity's back press and blocks repeat taps on the view
 * for 400 ms.
 */
package com.bank

import android.view.View

class BackPressClickListener3(private val fragment: androidx.fragment.app.Fragment) :
    View.OnClickListener {


    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().onBackPressed()
        view.postDelayed({
            ViewUtils.enable(view)
        },400L)
    }
}
