/*
 * Success screen for the annual Black purchase: it reuses the try-Black success screen, reports
 * its own tag, and opens the Black info screen when Done is tapped.
 */
package ua.telviro.ui.black.annual

import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.payment.try_black.TryBlackSuccessFragment

class BlackAnnualSuccessFragment : TryBlackSuccessFragment() {
    companion object {
        const val FRAGMENT_TAG = "BlackAnnualSuccessFragment"
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onDoneClick() {
        BlackInfoFragment.show(requireContext())
    }
}
