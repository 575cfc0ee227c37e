package com.bank

import android.view.View

/**
 * Despite its name, this class re-enables the view rather than hiding it.
 */
class ViewHider(private val view: View) : Runnable {
    override fun run() {
        ViewUtils.enable(view)
    }
}
