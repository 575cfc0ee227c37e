/*
 * Parcelable bundle pairing a list of contact persons with device information.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactDataDomain(
        val contact_persons: List<ContactPersonDomain>,
        val deviceInfo: DeviceInfoDomain
): Parcelable
