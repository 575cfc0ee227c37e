package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Address of actual residence picked in the address form: the ids of region, district, city kind,
 * city and street type, the typed street, house, building and flat, and the names shown for them.
 */
@Parcelize
data class LivingInfoDomain(
    val kodOblId: String,
    val districtId: String,
    val cityKindId: String,
    val cityId: String,
    val street: String,
    val streetTypeId: String,
    val streetTypeName: String,
    val houseNumber: String,
    val corpNumber: String,
    val flatNumber: String,
    val cityName: String,
    val districtName: String,
    val postIndex: String,
    val cityKindName: String,
    val districtNameText: String,
    val oblNameText: String,
    val oblName: String,
) : Parcelable
