/*
 * On click, passes "0" to the keyboard's key listener as it is at that moment. Nothing happens
 * when no listener is set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeypadZeroClickListener(private val keyboard: KeyboardNewDesignView) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = keyboard.keyListener
        listener?.onDigitEntered("0")
    }
}
