package com.bank

import android.view.View

/**
 * Click listener that ignores repeated taps: the view is disabled for the click and enabled
 * again 400 ms later, as the screens' own listeners do.
 */
fun View.clickSafe(action: () -> Unit) {
    setOnClickListener { view ->
        view.disable()
        action()
        view.postDelayed({ view.enable() }, 400L)
    }
}
