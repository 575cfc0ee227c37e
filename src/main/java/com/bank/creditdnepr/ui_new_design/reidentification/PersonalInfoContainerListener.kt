/*
 * Takes the personal-info fields and both addresses collected by PersonalInfoContainerFragment and
 * passes them to the activity's ReIdentificationViewModel for submission.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.PersonalInfo
import com.bank.domain.model.reidentification.ReIdentificationScreen

internal class PersonalInfoContainerListener(
    private val activity: ReIdentificationActivity,
    private val screen: ReIdentificationScreen
) : PersonalInfoContainerFragment.FormListener {

    override fun onFormsCollected(
        params: LinkedHashMap<String, Any>,
        addrReg: LivingInfoDomain?,
        addrFact: RegistrationInfoDomain?
    ) {
        // The screen must be a PersonalInfo, or the cast throws a ClassCastException; a null order
        // id is sent as an empty string.
        activity.reIdentificationViewModel
            .submitPersonalInfo(
                orderId = (screen as PersonalInfo).orderId.orEmpty(),
                fieldPersonalInfoMap = params,
                addrReg = addrReg,
                addrFact = addrFact
            )
    }

    override fun onFinished() {
    }
}
