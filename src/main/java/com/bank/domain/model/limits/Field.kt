/*
 * Describes one optional field entry, which can carry anything from a plain id and value to GPS
 * readings, device and living info, a credit limit, signed files, a public key or a client number.
 */
package com.bank.domain.model.limits

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain

/**
 * Every property defaults to null, so named arguments let a caller fill only the properties that
 * one field needs.
 */
data class Field(
    val id: String? = null,
    val value: String? = null,
    val living_info: LivingInfoDomain? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val timeGPS: String? = null,
    val floor: Int? = null,
    val isGPS: Boolean? = null,
    val isUserEnable: Boolean? = null,
    val deviceInfo: DeviceInfoDomain? = null,
    val creditLimit: String? = null,
    val files: List<SendSignFiles>? = null,
    val publicKey: String? = null,
    val clientNumber: String? = null,
    val fieldValue: String? = null
){
    /**
     * Prints all eighteen properties by name, showing unset ones as null, while nested objects and
     * the file list appear through their own toString.
     */
    override fun toString(): String {
        return "Field(id=$id, value=$value, living_info=$living_info, latitude=$latitude, longitude=$longitude, altitude=$altitude, horizontalAccuracy=$horizontalAccuracy, verticalAccuracy=$verticalAccuracy, timeGPS=$timeGPS, floor=$floor, isGPS=$isGPS, isUserEnable=$isUserEnable, deviceInfo=$deviceInfo, creditLimit=$creditLimit, files=$files, publicKey=$publicKey, clientNumber=$clientNumber, fieldValue=$fieldValue)"
    }
}
