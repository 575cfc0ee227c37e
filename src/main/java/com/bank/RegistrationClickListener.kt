/*
 * Validates the address form on tap and, if every checked field passes, hands the address to the
 * fragment's listener. Old errors are cleared first. Checks then run in a fixed order and stop at
 * the first failure, so each tap shows at most one error. The living address comes from
 * AddressFormFragment.createLivingInfo, and a registration address is built only when the user
 * answered that it differs. On every tap, view.enable() is posted 400 ms later, whether validation
 * passed or not.
 */
package com.bank

import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import android.view.View
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.rebbix.telviro.R

class RegistrationClickListener(
    private val fragment: AddressFormFragment,
    private val personalInfo: PersonalInfoDomain,
    private val binding: FragmentPersonalInfoAddressFormBinding,
) : View.OnClickListener {
    /**
     * disableClick runs before anything else and re-enabling is delayed, so the view stays blocked
     * for at least 400 ms after each tap.
     */
    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        // Without this reset, a field corrected since the last tap would keep its old message,
        // because the chain below only sets errors and never removes them.
        clearErrors()
        // Living address is checked first, the registration address only when it differs
        val anyError = with(fragment.binding) {
            // The else-if chain yields true at the first failing check and skips later fields. For
            // example, with no city chosen and a blank street, only tilLiveCity gets a message.
            if (fragment.selectedLiveCity == null) {
                tilLiveCity.isErrorEnabled = true
                tilLiveCity.error = fragment.getString(R.string.auth_select_city)
                true
            } else if (fragment.selectedLiveStreetType == null) {
                tilLiveStreetType.isErrorEnabled = true
                tilLiveStreetType.error = fragment.getString(R.string.auth_select_street_type)
                true
            } else if (etLiveStreet.text.isNullOrBlank() || !fragment.namePattern.matcher(etLiveStreet.text.toString()).matches()) {
                tilLiveStreet.error = fragment.getString(R.string.auth_pers_info_invalid_name)
                true
            } else if (etLiveHouse.text.isNullOrBlank() || !fragment.houseNumberPattern.matcher(etLiveHouse.text.toString()).matches()) {
                tilLiveHouse.error = fragment.getString(R.string.auth_pers_info_invalid_digit)
                true
            } else if (!etLiveBuilding.text.isNullOrBlank() && !fragment.houseNumberPattern.matcher(etLiveBuilding.text.toString()).matches()) {
                tilLiveBuilding.error = fragment.getString(R.string.auth_pers_info_invalid_digit)
                true
            } else if (!etLiveRoom.text.isNullOrBlank() && !fragment.roomNumberPattern.matcher(etLiveRoom.text.toString()).matches()) {
                tilLiveRoom.error = fragment.getString(R.string.auth_pers_info_invalid_room)
                true
            } else if(fragment.sameAddressAsRegistration == null) {
                tvSameAddressError.text = fragment.getString(R.string.select)
                true
            } else if (fragment.sameAddressAsRegistration == false) {
                if (fragment.selectedCity == null) {
                    tilRegCity.error = fragment.getString(R.string.auth_select_city)
                    true
                } else if (fragment.selectedStreetType == null) {
                    tilRegStreetType.error = fragment.getString(R.string.auth_select_street_type)
                    true
                } else if (etRegStreet.text.isNullOrBlank() || !fragment.namePattern.matcher(etRegStreet.text.toString()).matches()) {
                    tilRegStreet.error = fragment.getString(R.string.auth_pers_info_invalid_name)
                    true
                } else if (etRegHouse.text.isNullOrBlank() || !fragment.houseNumberPattern.matcher(etRegHouse.text.toString()).matches()) {
                    tilRegHouse.error = fragment.getString(R.string.auth_pers_info_invalid_digit)
                    true
                } else if (!etRegBuilding.text.isNullOrBlank() && !fragment.houseNumberPattern.matcher(etRegBuilding.text.toString()).matches()) {
                    tilRegBuilding.error = fragment.getString(R.string.auth_pers_info_invalid_digit)
                    true
                } else if (!etRegRoom.text.isNullOrBlank() && !fragment.roomNumberPattern.matcher(etRegRoom.text.toString()).matches()) {
                    tilRegRoom.error = fragment.getString(R.string.auth_pers_info_invalid_room)
                    true
                } else {
                    false
                }
            } else {
                // A true answer means no registration fields are checked, so the form passes here.
                false
            }
        }

        // Nothing is saved when a check failed. If listener is null, the call is skipped and the
        // tap only re-enables the view.
        if (!anyError) {
            with(binding) {
                // When the addresses are the same, the flag is true and the registration info is
                // null; only the living info is sent.
                if (fragment.sameAddressAsRegistration == true) {
                    fragment.listener?.onAddressSaved(personalInfo.id, true, null, AddressFormFragment.createLivingInfo(binding, fragment))
                } else if (fragment.sameAddressAsRegistration == false) {
                    // Builds RegistrationInfoDomain from the chosen city and street type, with
                    // their ids turned into strings. If either is null, the let chain passes null.
                    // Building and room may be sent as empty strings.
                    fragment.listener?.onAddressSaved(personalInfo.id, false, fragment.selectedCity?.let { city ->
                        fragment.selectedStreetType?.let { streetType ->
                            RegistrationInfoDomain(
                                city.kodOblId.toString(),
                                city.districtId.toString(),
                                city.cityKindId.toString(),
                                city.id.toString(),
                                streetType.id.toString(),
                                etRegStreet.text.toString(), etRegHouse.text.toString(), etRegBuilding.text.toString(),  etRegRoom.text.toString(),
                                city.districtNameText.orEmpty(),
                                city.cityKindName,
                                city.districtName.orEmpty(),
                                city.oblName.orEmpty(),
                                city.oblNameText.orEmpty(),
                                city.postIndex,
                                city.cityName,
                                streetType.name
                            )
                        }
                    }, AddressFormFragment.createLivingInfo(binding, fragment))
                }
            }
        }

        view.postDelayed({
            view.enable()
        }, 400)
    }

    /**
     * Resets the error text and error state of every living and registration field, plus the
     * same-address message. This covers every place the checks above can flag.
     */
    private fun clearErrors() = with(fragment.binding) {
        tilLiveCity.error = null
        tilLiveCity.isErrorEnabled = false
        tilLiveStreetType.error = null
        tilLiveStreetType.isErrorEnabled = false

        tilLiveStreet.error = null
        tilLiveStreet.isErrorEnabled = false
        tilLiveHouse.error = null
        tilLiveHouse.isErrorEnabled = false
        tilLiveBuilding.error = null
        tilLiveBuilding.isErrorEnabled = false
        tilLiveRoom.error = null
        tilLiveRoom.isErrorEnabled = false

        tilRegCity.error = null
        tilRegCity.isErrorEnabled = false
        tilRegStreetType.error = null
        tilRegStreetType.isErrorEnabled = false

        tilRegStreet.error = null
        tilRegStreet.isErrorEnabled = false

        tilRegHouse.error = null
        tilRegHouse.isErrorEnabled = false

        tilRegBuilding.error = null
        tilRegBuilding.isErrorEnabled = false

        tilRegRoom.error = null
        tilRegRoom.isErrorEnabled = false

        tvSameAddressError.text = ""
    }
}
