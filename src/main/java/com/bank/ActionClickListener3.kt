package com.bank

import android.view.View

class ActionClickListener3(
    val owner: ActionHost
) : View.OnClickListener {
    /**
     * The view stays blocked by onClickStart until the task posted below ends it.
     */
    override fun onClick(view: View) {
        ViewUtils.onClickStart(view)
        owner.onActionClick()
        view.postDelayed(KeyboardRestoreTask(view), 400L)
    }
}
