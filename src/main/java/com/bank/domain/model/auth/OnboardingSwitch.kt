/*
 * Parcelable model of one onboarding toggle. Every field is nullable, so readers must handle
 * missing values.
 */
package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingSwitch (
    val id: String?,
    val title: String?,
    val isChecked : Boolean?,
    val required : Boolean?
) : Parcelable
