/*
 * Forwards a tap as the digit "6" to the keyboard's key listener; with no listener set, nothing
 * happens.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

internal class KeypadSixClickListener(val listener: KeyboardNewDesignView) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.keyListener?.onDigitEntered("6")
    }
}
