/*
 * A click handler that reports the digit "1" to the keyboard view's listener and does nothing when
 * no listener is set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardDigitOneClickListener(private val keyboardView: KeyboardNewDesignView) : View.OnClickListener {

    override fun onClick(v: View) {
        keyboardView.keyListener?.onDigitEntered("1")
    }
}
