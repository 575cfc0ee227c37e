/*
 * Click listener that runs an optional callback; a null callback does nothing.
 */
package com.bank

import android.view.View

class CallbackClickListener(
    private val callback: (() -> Unit)?
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback?.invoke()
    }

}
