/*
 * Parcelable work details with snake_case property names; all four fields are optional and default
 * to null.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoWorkTypeDomain(
    val employment_type: String? = null,
    val kind_activity: String? = null,
    val position: String? = null,
    val company_name: String? = null
) : Parcelable
