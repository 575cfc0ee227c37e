/*
 * Log record whose platform, device and SDK fields take default values at construction. Its
 * identifiers, level and message are mutable and can be set later.
 */
package com.bank

internal data class RetenoLogEvent(
    val platformName: Platform = Platform.ANDROID,
    val osVersion: String = DeviceInfoProvider.getOsVersion(),
    val version: String? = DeviceInfoProvider.getVersion(),
    val device: String = DeviceInfoProvider.getDevice(),
    val sdkVersion: String = "2.8.5",
    var deviceId: String? = null,
    var bundleId: String? = null,
    var logLevel: LogLevel = LogLevel.DEBUG,
    var errorMessage: String? = null
)
