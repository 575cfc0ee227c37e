/*
 * Reports every click to the keyboard's key listener as the digit "8", and does nothing when no
 * listener is set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardDigitClickListener(
    private val keyboard: KeyboardNewDesignView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        keyboard.keyListener?.onDigitEntered("8")
    }
}
