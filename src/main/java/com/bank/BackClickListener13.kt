/*
 * Calls disable on the tapped view, sends the host activity a back press, then re-enables the view
 * 400 ms later.
 */
package com.bank

import android.view.View

class BackClickListener13(val fragment: PdfDocsListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.requireActivity().onBackPressed()
        view.postDelayed({ view.enable() }, 400L)
    }
}
