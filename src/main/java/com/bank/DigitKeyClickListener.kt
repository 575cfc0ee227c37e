/*
 * Reports digit "7" to the keyboard's listener on each click; nothing happens when no listener is
 * set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class DigitKeyClickListener(val view: KeyboardNewDesignView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.keyListener?.onDigitEntered("7")
    }
}
