/*
 * Back-button click handler that pops the fragment's back stack and disables the clicked view for
 * 400 ms to block repeated taps.
 */
package com.bank

import android.view.View

class BackClickListener12(
    private val fragment: SelectValueFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        fragment.listener
        fragment.parentFragmentManager.popBackStack()
        view.postDelayed({
            view.enable()
        }, 400)
    }
}
