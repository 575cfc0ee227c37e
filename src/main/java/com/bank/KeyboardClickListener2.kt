/*
 * Turns a click into a fingerprint request to the keyboard's key listener; with no listener set,
 * nothing happens.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardClickListener2(
    private val keyboardView: KeyboardNewDesignView,
): View.OnClickListener {
    override fun onClick(v: View?) {
        keyboardView.keyListener?.onFingerprintClick()
    }
}
