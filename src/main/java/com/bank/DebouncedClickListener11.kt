/*
 * Locks the clicked view, calls the owner's action listener if one is set, then unlocks the view
 * 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener11(val owner: HostScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        ViewUtils.lockView(v!!)
        owner.actionListener?.onAction()
        v.postDelayed({
            ViewUtils.unlockView(v)
        }, 400L)
    }
}
