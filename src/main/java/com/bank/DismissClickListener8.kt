/*
 * On click, finishes the fragment's activity, disabling the view and re-enabling it 400 ms later.
 */
package com.bank

import android.view.View

class DismissClickListener8(private val fragment: CardSelectionScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        fragment.requireActivity().finish()
        view.postDelayed({ view.enable() }, 400)
    }
}
