/*
 * Back-button click handler: it disables the view, prepares navigation, triggers the activity's
 * back press and re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class BackButtonListener(
    private val fragment: UtilityPayFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disableClick(v)
        FragmentNavigator.prepareForBack(fragment.requireActivity())
        fragment.requireActivity().onBackPressed()
        v.postDelayed({ ViewUtils.enableClick(v) }, 400)
    }
}
