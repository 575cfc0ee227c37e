/*
 * Relays the multiselfie info screen's back and take-photo events to AuthFragment, either rolling
 * its view model back or opening selfie liveness.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.promo.DesignInfo

class AuthStepListener(val authFragment: AuthFragment) : InfoAboutMultiselfieFragment.Listener {

    override fun onBack() {
        authFragment.viewModel.rollBack()
    }

    override fun onTakePhoto(designInfo: DesignInfo?) {
        authFragment.openSelfieLiveness(designInfo)
    }
}
