/*
 * Disables the clicked view, pops the back stack, shows the template-name dialog, then re-enables
 * the view 400 ms later.
 */
package com.bank

import android.view.View

class BackClickListener18(val fragment: UtilityPayFragment): View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disable(v)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.showTemplateNameDialog()
        v.postDelayed({ ViewUtils.enable(v) }, 400)
    }
}
