/*
 * Forwards a click as the digit "3" to the keyboard's key listener, doing nothing when none is
 * set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadThreeClickListener(private val keyboardView: KeyboardNewDesignView) : View.OnClickListener {
    override fun onClick(view: View) {
        keyboardView.keyListener?.onDigitEntered("3")
    }
}
