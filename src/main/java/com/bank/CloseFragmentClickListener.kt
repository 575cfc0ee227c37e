/*
 * Finishes the fragment's host activity on click, disabling the clicked view and re-enabling it
 * 400 ms later.
 */
package com.bank

import android.view.View

class CloseFragmentClickListener(
    private val fragment: androidx.fragment.app.Fragment
): View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().finish()
        view.postDelayed(
            {
                ViewUtils.enable(view)
            }, 400L
        )
    }
}
