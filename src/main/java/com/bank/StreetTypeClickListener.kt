package com.bank

import android.view.View
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class StreetTypeClickListener(val fragment: BaseFragment2) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabling the view blocks repeat taps while the dialog opens.
        view.disable()
        val title = fragment.getString(R.string.auth_pers_info_street_type)
        val search = SearchDialog.newInstance(
            title,
            BankUtils.parseColorOrNull(fragment.arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.baseColor)
        )
        val parent = fragment.parentFragment
        // The dialog is shown only inside PersonalInfoContainerFragment2 (as the city picker is),
        // but the view is still re-enabled after the delay.
        if (parent is PersonalInfoContainerFragment2) {
            parent.showFragment(search)
        }

        // Runs 400 ms later whether or not the dialog was shown.
        view.postDelayed(ClickFeedbackRunnable(view), 400)
    }
}
