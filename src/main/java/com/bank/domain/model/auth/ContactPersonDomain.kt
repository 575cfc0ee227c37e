/*
 * Parcelable record of one contact person: a type, three name parts and a phone number, all
 * non-null strings.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPersonDomain(
        val contact_person_type: String,
        val last_name: String,
        val first_name: String,
        val patronymic_name: String,
        val phone: String
): Parcelable
