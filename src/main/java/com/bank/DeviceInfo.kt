package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.LocationInfoDomain

data class DeviceInfo(
    val deviceType: String?,
    val img: String?,
    val currency: String,
    val language: String?,
    val deviceName: String?,
    val model: String?,
    val osVersion: String?,
    val appVersion: String?,
    val screenSize: String?,
    val connectType: String,
    val wifiName: String?,
    val audioType: String,
    val batteryLevel: String?,
    val localTime: String?,
    val biometricsType: String,
    val ip: String?,
    val dateTimeStamp: String?,
    val isVPN: Boolean,
    val deviceIdConst: String
) {
    /**
     * These three values are the same in every instance; they are passed unchanged to the domain
     * model and mixed into hashCode.
     */
    val hasWatch = 0
    val watchModel = ""
    val has3dTouch = 0
    /**
     * Location fields stay null until updateLocation copies them from a LocationInfoDomain, and
     * because equals and hashCode read them, changing them after an instance is stored in a
     * hash-based set or map changes its hash.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var timeGPS: String? = null
    var isUserEnable: Boolean? = null
    var altitude: Double? = null
    var horizontalAccuracy: Double? = null
    var verticalAccuracy: Double? = null
    var isGPS: Boolean? = null
    /**
     * floor is not written by updateLocation and is only set directly, yet it still counts in
     * equals, hashCode and toString.
     */
    var floor: Int? = null


    /**
     * Copies the constructor values and location fields one to one, and adds operatorName and
     * operatorCode as empty strings and osType as Android, none of which this class stores.
     */
    fun toDomainModel(): DeviceInfoDomain {
        return DeviceInfoDomain(
            deviceType = deviceType,
            img = img,
            currency = currency,
            language = language,
            deviceName = deviceName,
            model = model,
            osVersion = osVersion,
            appVersion = appVersion,
            screenSize = screenSize,
            connectType = connectType,
            operatorName = "",
            operatorCode = "",
            wifiName = wifiName,
            audioType = audioType,
            batteryLevel = batteryLevel,
            hasWatch = hasWatch,
            watchModel = watchModel,
            localTime = localTime,
            has3dTouch = has3dTouch,
            biometricsType = biometricsType,
            ip = ip,
            isVPN = isVPN,
            dateTimeStamp = dateTimeStamp,
            latitude = latitude,
            longitude = longitude,
            timeGPS = timeGPS,
            isUserEnable = isUserEnable,
            altitude = altitude,
            horizontalAccuracy = horizontalAccuracy,
            verticalAccuracy = verticalAccuracy,
            isGPS = isGPS,
            deviceIdConst = deviceIdConst,
            osType = "Android"
        )
    }

    /**
     * Overwrites all eight location fields from locationData, nulls included, so no field keeps a
     * value from an earlier fix.
     */
    fun updateLocation(locationData: LocationInfoDomain) {
        this.latitude = locationData.latitude
        this.longitude = locationData.longitude
        this.timeGPS = locationData.timeGPS
        this.isUserEnable = locationData.isUserEnable
        this.altitude = locationData.altitude
        this.horizontalAccuracy = locationData.horizontalAccuracy
        this.verticalAccuracy = locationData.verticalAccuracy
        this.isGPS = locationData.isGPS

    }

    // Equality, hash and text also cover the body properties; doubles are compared boxed.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        // The boxed comparison uses Double.equals, so two NaN latitudes count as equal while 0.0
        // and -0.0 do not, which matches the Double.hashCode values used in hashCode.
        return deviceType == other.deviceType &&
            img == other.img &&
            currency == other.currency &&
            language == other.language &&
            deviceName == other.deviceName &&
            model == other.model &&
            osVersion == other.osVersion &&
            appVersion == other.appVersion &&
            screenSize == other.screenSize &&
            connectType == other.connectType &&
            wifiName == other.wifiName &&
            audioType == other.audioType &&
            batteryLevel == other.batteryLevel &&
            hasWatch == other.hasWatch &&
            watchModel == other.watchModel &&
            localTime == other.localTime &&
            has3dTouch == other.has3dTouch &&
            biometricsType == other.biometricsType &&
            ip == other.ip &&
            dateTimeStamp == other.dateTimeStamp &&
            (latitude as Any?) == other.latitude &&
            (longitude as Any?) == other.longitude &&
            timeGPS == other.timeGPS &&
            isUserEnable == other.isUserEnable &&
            (altitude as Any?) == other.altitude &&
            (horizontalAccuracy as Any?) == other.horizontalAccuracy &&
            (verticalAccuracy as Any?) == other.verticalAccuracy &&
            isGPS == other.isGPS &&
            floor == other.floor &&
            isVPN == other.isVPN &&
            deviceIdConst == other.deviceIdConst
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, with null counting as 0; for example
        // a null deviceType and a null img leave result at 0 after two steps, and a currency whose
        // hash is 5 then makes it 5.
        var result = deviceType?.hashCode() ?: 0
        result = result * 31 + (img?.hashCode() ?: 0)
        result = result * 31 + currency.hashCode()
        result = result * 31 + (language?.hashCode() ?: 0)
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        result = result * 31 + (model?.hashCode() ?: 0)
        // fixed os type
        result = result * 31 + "Android".hashCode()
        result = result * 31 + (osVersion?.hashCode() ?: 0)
        result = result * 31 + (appVersion?.hashCode() ?: 0)
        result = result * 31 + (screenSize?.hashCode() ?: 0)
        result = result * 31 + connectType.hashCode()
        // fixed empty operator name and operator code
        result = result * 31 + "".hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + (wifiName?.hashCode() ?: 0)
        result = result * 31 + audioType.hashCode()
        result = result * 31 + (batteryLevel?.hashCode() ?: 0)
        // hasWatch and has3dTouch are Ints, so their value of 0 is added directly rather than
        // through a hash.
        result = result * 31 + hasWatch
        result = result * 31 + watchModel.hashCode()
        result = result * 31 + (localTime?.hashCode() ?: 0)
        result = result * 31 + has3dTouch
        result = result * 31 + biometricsType.hashCode()
        result = result * 31 + (ip?.hashCode() ?: 0)
        result = result * 31 + (dateTimeStamp?.hashCode() ?: 0)
        result = result * 31 + (latitude?.hashCode() ?: 0)
        result = result * 31 + (longitude?.hashCode() ?: 0)
        result = result * 31 + (timeGPS?.hashCode() ?: 0)
        result = result * 31 + (isUserEnable?.hashCode() ?: 0)
        result = result * 31 + (altitude?.hashCode() ?: 0)
        result = result * 31 + (horizontalAccuracy?.hashCode() ?: 0)
        result = result * 31 + (verticalAccuracy?.hashCode() ?: 0)
        result = result * 31 + (isGPS?.hashCode() ?: 0)
        result = result * 31 + (floor?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = result * 31 + isVPN.hashCode()
        result = result * 31 + deviceIdConst.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceInfo(deviceType=$deviceType, img=$img, currency=$currency, language=$language, " +
            "deviceName=$deviceName, model=$model, osType=Android, osVersion=$osVersion, " +
            "appVersion=$appVersion, screenSize=$screenSize, connectType=$connectType, " +
            "operatorName=, operatorCode=, wifiName=$wifiName, audioType=$audioType, " +
            "batteryLevel=$batteryLevel, hasWatch=$hasWatch, watchModel=$watchModel, " +
            "localTime=$localTime, has3dTouch=$has3dTouch, biometricsType=$biometricsType, ip=$ip, " +
            "dateTimeStamp=$dateTimeStamp, latitude=$latitude, longitude=$longitude, timeGPS=$timeGPS, " +
            "isUserEnable=$isUserEnable, altitude=$altitude, horizontalAccuracy=$horizontalAccuracy, " +
            "verticalAccuracy=$verticalAccuracy, isGPS=$isGPS, floor=$floor, isVPN=$isVPN, " +
            "deviceIdConst=$deviceIdConst)"
    }


}
