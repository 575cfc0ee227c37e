/*
 * Sends a click to the keyboard's key listener as the digit "4", and does nothing when no listener
 * is set.
 */
package com.bank

import android.view.View

import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadFourClickListener(val keyboardView: KeyboardNewDesignView) : View.OnClickListener {

    override fun onClick(view: View) {
        keyboardView.keyListener?.onDigitEntered("4")
    }
}
