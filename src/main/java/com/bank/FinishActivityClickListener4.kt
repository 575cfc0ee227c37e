/*
 * On click, finishes the activity that hosts the fragment, locking clicks on the view first and
 * unlocking them 400 ms later.
 */
package com.bank

import android.view.View

class FinishActivityClickListener4(
    private val fragment: androidx.fragment.app.Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        fragment.requireActivity().finish()
        v.postDelayed({ ViewUtils.unlockClicks(v) }, 400)
    }
}
