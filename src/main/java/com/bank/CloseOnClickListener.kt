/*
 * On click, locks the view through ViewUtils and finishes the host activity, then unlocks the view
 * with a post 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment

class CloseOnClickListener(
    private val fragment: SignRemoteDocumentFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.lockClick(view)
        fragment.requireActivity().finish()
        view.postDelayed({ ViewUtils.unlockClick(view) }, 400L)
    }
}
