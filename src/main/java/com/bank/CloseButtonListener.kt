/*
 * Disables the clicked view, finishes the fragment's host activity, then runs ViewEnabler on that
 * view 400 ms later.
 */
package com.bank

import android.view.View

class CloseButtonListener(private val fragment: PdfDocsListFragment2) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().finish()
        view.postDelayed(ViewEnabler(view), 400)
    }
}
