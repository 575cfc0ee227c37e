/*
 * Locks clicks on the tapped view, triggers the activity's back press, then posts
 * ClearViewRunnable to unlock the view 400 ms later.
 */
package com.bank

import android.view.View

class BackButtonClickListener3(private val fragment: PhotoDocFormFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)
        fragment.requireActivity().onBackPressed()
        v.postDelayed(ClearViewRunnable(v), 400)
    }

}
