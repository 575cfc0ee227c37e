/*
 * Click listener that disables the tapped view, triggers back navigation, and re-enables the view
 * after 400 ms.
 */
package com.bank

import android.view.View

class BackPressClickListener(
    val fragment: LocationPermissionFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableView(view)
        fragment.requireActivity().onBackPressed()

        view.postDelayed({ ViewUtils.enableView(view) }, 400L)
    }
}
