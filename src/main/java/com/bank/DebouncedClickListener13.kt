/*
 * On click, disables the view, runs the owner's callback if present, and re-enables the view after
 * 400 ms.
 */
package com.bank

import android.view.View

class DebouncedClickListener13(
    val owner: IsFopOrPepFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        owner.callback?.onAction()
        v.postDelayed(DebouncedClickListenerResetRunnable(v), 400L)
    }
}
