/*
 * Disables the clicked view while the owner handles the click, then re-enables it 400 ms later to
 * block repeated taps.
 */
package com.bank

import android.view.View

 class ThrottledClickListener3(private val owner: PdfDocsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        owner.handleClick()
        view.postDelayed({
            view.enable()
        }, 400)
    }
}
