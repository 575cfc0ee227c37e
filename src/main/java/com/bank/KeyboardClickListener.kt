/*
 * Forwards each click as a backspace to the keyboard's key listener, if one is set.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.view.KeyboardNewDesignView

class KeyboardClickListener(private val keyboard: KeyboardNewDesignView) : View.OnClickListener {

    override fun onClick(view: View) {
        keyboard.keyListener?.onBackspace()
    }
}
