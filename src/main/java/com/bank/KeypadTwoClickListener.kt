/*
 * Click listener that sends the digit "2" to the keyboard's key listener and does nothing when
 * none is set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadTwoClickListener(
    private val keyboard: KeyboardNewDesignView
) : View.OnClickListener {

    override fun onClick(view: View) {
        keyboard.keyListener?.onDigitEntered("2")
    }

}
