/*
 * Back click that disables the view, enables the cards row, pops the activity back stack and
 * re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

internal class BackClickListener7(private val fragment: MainScreenNewDesignFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        fragment.binding.llMyCards.enable()

        fragment.requireActivity().supportFragmentManager.popBackStack()
        v.postDelayed(Runnable { v.enable() }, 400)
    }
}
