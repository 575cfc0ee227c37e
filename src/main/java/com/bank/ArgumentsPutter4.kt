/*
 * Writes optional form lists, a work-info flag and design info into a Bundle under fixed keys,
 * skipping every null value.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

/**
 * Acts as a (Bundle) -> Unit, so it can be passed wherever a bundle-filling lambda is expected.
 */
class ArgumentsPutter4(
    private val personalInfoForm: List<Parcelable>?,
    private val addrRegStateList: List<Parcelable>?,
    private val addrRegStreetTypes: List<Parcelable>?,
    private val stateList: List<Parcelable>?,
    private val autoWorkValues: List<Parcelable>?,
    private val isWorkInfo: Boolean?,
    private val designInfo: DesignInfo?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        personalInfoForm?.let {
            // Each list is copied into a new ArrayList because putParcelableArrayList takes only
            // that type.
            bundle.putParcelableArrayList("personal_info_form", ArrayList(it))
        }
        addrRegStateList?.let {
            bundle.putParcelableArrayList("addr_reg_state_list", ArrayList(it))
        }
        addrRegStreetTypes?.let {
            bundle.putParcelableArrayList("addr_reg_street_type", ArrayList(it))
        }
        stateList?.let {
            bundle.putParcelableArrayList("STATE_LIST", ArrayList(it))
        }
        autoWorkValues?.let {
            bundle.putParcelableArrayList("AUTO_WORK_VALUES", ArrayList(it))
        }
        // A null flag leaves the key absent rather than storing false.
        isWorkInfo?.let {
            bundle.putBoolean("EXTRA_IS_WORK_INFO", it)
        }
        designInfo?.let {
            bundle.putParcelable("DESIGN_INFO", it)
        }
    }
}
