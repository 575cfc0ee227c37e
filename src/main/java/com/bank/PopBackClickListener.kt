package com.bank

import android.view.View

class PopBackClickListener(
    private val owner: CreditDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabling first keeps a second quick tap from popping the back stack twice.
        ViewUtils.disable(view)

        owner.requireActivity().supportFragmentManager.popBackStack()

        // Re-enable the view once the click has been handled
        view.postDelayed(PopBackClickReenabler(view), 400)
    }
}
