/*
 * Holds optional, null-defaulted logo, title, description and button fields as a parcelable
 * ErrorDomain case.
 */
package com.bank.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintenanceWorkError(
    val imageLogo: String? = null,
    val titleText: String? = null,
    val descriptionText: String? = null,
    val bottomButton: BottomButton? = null
) : ErrorDomain(), Parcelable
