/*
 * Receives the finished work form from PersonalInfoContainerFragment during the WorkInfo step and
 * sends it, with the step's order id, through the activity's ReIdentificationViewModel.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.ReIdentificationScreen
import com.bank.domain.model.reidentification.WorkInfo

class ReIdentificationCallbacks(
    val activity: ReIdentificationActivity,
    private val screen: ReIdentificationScreen
) : PersonalInfoContainerFragment.FormListener {

    override fun onFinished() {
    }

    override fun onFormsCollected(
        params: LinkedHashMap<String, Any>,
        living: LivingInfoDomain?,
        registration: RegistrationInfoDomain?
    ) {
        // The cast assumes the screen is WorkInfo, as the activity creates it. Values become
        // strings, so 5 turns into "5", insertion order is kept, living and registration are
        // ignored, and a null orderId becomes "".
        activity.reIdentificationViewModel.sendWorkInfo(
            orderId = (screen as WorkInfo).orderId.orEmpty(),
            workInfoInfoMap = LinkedHashMap(params.mapValues { it.value.toString() })
        )
    }
}
