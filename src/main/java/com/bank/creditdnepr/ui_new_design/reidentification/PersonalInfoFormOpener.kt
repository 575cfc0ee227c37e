/*
 * Runs when start is clicked on the photo-document step. It saves the screen's order id on the
 * activity, then opens PersonalInfoContainerFragment with the sorted form fields, the address
 * lists and the activity's design values. It also attaches a PersonalInfoContainerListener so that
 * the collected forms are submitted through the same activity and screen.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import com.bank.CollectionUtils2
import com.bank.FragmentNavigator
import com.bank.PersonalInfoComparator
import com.bank.PhotoDocFormFragment
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.reidentification.PersonalInfo
import com.bank.domain.model.reidentification.ReIdentificationScreen

internal class PersonalInfoFormOpener(
    private val activity: ReIdentificationActivity,
    private val screen: ReIdentificationScreen
) : PhotoDocFormFragment.FinishPhotoDocListener {

    override fun onStartClicked() {
        // This cast throws a ClassCastException unless the screen given to the constructor is a
        // PersonalInfo.
        val personalInfo: PersonalInfo = screen as PersonalInfo
        activity.orderId = personalInfo.orderId

        // The form fields are sorted with PersonalInfoComparator before they are shown, and a null
        // form stays null rather than becoming an empty list.
        FragmentNavigator.showFragment(
            activity = activity,
            fragment = PersonalInfoContainerFragment.newInstance(
                formField = personalInfo.form?.let { CollectionUtils2.sortedWith(it, PersonalInfoComparator<PersonalInfoDomain>()) },
                formFields2 = personalInfo.addrRegStateList,
                formFields3 = personalInfo.addrRegStreetTypeList,
                designInfo = DesignInfo(
                    buttonCornerRadius = activity.design?.buttonCornerRadius,
                    buttonBackgroundColor = activity.design?.buttonColor,
                    baseColor = activity.design?.baseColor
                )
            ).apply {
                // Passing the same activity and screen means the submission uses the order id
                // saved above.
                listener = PersonalInfoContainerListener(
                    activity = this@PersonalInfoFormOpener.activity,
                    screen = screen
                )
            }
        )
    }
}
