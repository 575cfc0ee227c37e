/*
 * Routes a tap to the host activity's back press, calling disable on the view first and enable 400
 * ms later.
 */
package com.bank

import android.view.View

class BackButtonClickListener4(
        val fragment: ConfirmPersonalDataFragment
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().onBackPressed()
        v.postDelayed(
            {
                v.enable()
            }, 400L
        )
    }
}
