/*
 * Holds one device's registration data and picks its category. detectCategory asks the telephony
 * service for the phone type. A device that reports no phone radio is a TABLET and any other
 * device is MOBILE, and the result is logged under TAG before it is returned.
 */
package com.bank

import android.content.Context
import android.telephony.TelephonyManager

data class Device(
    val deviceId: String, // Device ID
    val deviceIdSuffix: String?, // Device ID Suffix
    val externalUserId: String?, // External User ID
    val pushToken: String?,
    val pushSubscribed: Boolean?,
    val category: DeviceRegistrationInfo,
    val osType: OsType = OsType.ANDROID,
    val osVersion: String?, // OS version
    val deviceModel: String?, // Device Model
    val appVersion: String?, // App version
    val languageCode: String?,
    val timeZone: String?,
    val advertisingId: String?,
    val email: String?, // User email
    val phone: String? // User phone
) {
    companion object DeviceRequestFactory {

        @JvmField
        val TAG: String = Device::class.java.simpleName

        fun detectCategory(): DeviceRegistrationInfo {
            val systemService =
                com.reteno.core.b.a
                    .a()
                    .a_4
                    .getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)
            // If the service is missing or is not a TelephonyManager, phoneType is null. Null does
            // not equal PHONE_TYPE_NONE, so the device counts as MOBILE.
            val telephonyManager = systemService as? TelephonyManager
            return (telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE)
                .let { isTablet ->
                    if (isTablet) {
                        DeviceRegistrationInfo.TABLET
                    } else {
                        DeviceRegistrationInfo.MOBILE
                    }
                }
                .also { category ->
                    Logger2.log(TAG, "fetchDeviceCategory(): ", category)
                }
        }
    }
}
