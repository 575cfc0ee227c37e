/*
 * On click, disables the view, calls the controller's submit listener if one is set, and
 * re-enables the view 400 ms later.
 */
package com.bank

import android.view.View

class DebouncedClickListener12(private val controller: ViewState) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        controller.submitListener?.onSubmit()
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400)
    }

}
