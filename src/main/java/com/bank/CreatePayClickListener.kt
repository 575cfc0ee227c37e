package com.bank

import android.view.View

/**
 * "Top up" on the phone top-up contacts screen: opens the amount screen for the number typed in
 * the search field (arguments "number" and "EXTRA_SCREEN_DESIGN", the keys the amount screen
 * reads). An empty field opens nothing.
 */
class CreatePayClickListener(private val fragment: TopUpPhoneContactsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val phone = fragment.getBinding72().etInput.text?.toString()
        if (phone.isNullOrEmpty()) return
        FragmentNavigator.prepareForNavigation(fragment.requireActivity())
        val amountScreen = TopUpPhoneAmountFragment()
        amountScreen.setArgs({
            putString("number", phone)
            putParcelable("EXTRA_SCREEN_DESIGN", fragment.design)
        })
        (fragment.requireActivity() as ErrorHandlingActivity).pushFragment(amountScreen)
    }
}
