/*
 * Re-enables its view when run; PersonalInfoClickListener2 posts it 400 ms after disabling the
 * view.
 */
package com.bank

import android.view.View

class ViewReenableRunnable(val view: View) : Runnable {

    override fun run() {
        ViewUtils.enable(view)
    }
}
