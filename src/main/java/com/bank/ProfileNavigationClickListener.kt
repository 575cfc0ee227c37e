/*
 * Opens the profile screen for the given profile when the view is clicked, using the fragment's
 * context and design. The clicked view is disabled first and re-enabled 400 ms later, so repeated
 * taps within that window are not delivered and cannot start the activity twice.
 */
package com.bank

import android.view.View

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile.ProfileActivity
import com.bank.domain.model.profile.Profile

class ProfileNavigationClickListener(val fragment: MoreFragment, val profile: Profile) : View.OnClickListener {
    override fun onClick(it: View) {
        ViewUtils.disable(it)
        fragment.requireContext().let { context ->
            val sd = fragment.design
            val profIntent = ProfileActivity.newIntent(context, sd, profile)
            fragment.startActivity(profIntent)
            it.let { viewProf -> viewProf.postDelayed({
                ViewUtils.enable(viewProf) }, 400)}
        }
    }
}
