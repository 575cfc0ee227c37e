/*
 * Holds app configuration fields, several bound to JSON names such as "api_base_url" and
 * "require_gdpr". init hashes the device UDID into a private number that imageLocation later uses
 * to pick one CDN entry. Until init runs, the first entry is used. needUpdate and toOldVesion
 * compare a fixed version string with androidNag and androidMin through compareVersions.
 */
package ua.telviro.data.rest.entities

import android.content.Context
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import kotlin.math.max

import ua.telviro.utils.DeviceUtils

class Config {

    @JvmField
    @SerializedName("timer") var configTimer: ConfigTimer? = null

    @JvmField
    @SerializedName("api_base_url") var apiBaseUrl: String? = null
    @JvmField
    var cdn: List<String>? = null

    @JvmField
    @SerializedName("cdn_image") var cdnImage: String? = null
    @JvmField
    var androidNag: String? = null
    @JvmField
    var androidMin: String? = null
    @JvmField
    var switches: HashMap<String, Boolean>? = null
    @JvmField
    var max_select_filters = 0
    @JvmField
    @SerializedName("require_gdpr") var requireGdpr: Boolean? = null
    private var mDeviceRandomNum = 0
    /**
     * The index is mDeviceRandomNum modulo the list size, so 7 with three entries picks index 1. A
     * zero or negative hash picks index 0, and an empty chosen string becomes null.
     */
    val imageLocation: String?
        get() {
            var location: String? = null
            if (cdn != null && cdn!!.isNotEmpty()) {
                location =
                    cdn!![if (mDeviceRandomNum > 0) mDeviceRandomNum % cdn!!.size else 0]
            }
            if (TextUtils.isEmpty(location)) {
                location = null
            }
            return location
        }
    val productImageLocation: String?
        get() = if (cdnImage != null && cdnImage!!.isNotEmpty()) cdnImage else null

    fun init(context: Context) {
        DeviceUtils.getUDID(context)?.let {
            mDeviceRandomNum = it.hashCode()
        }
    }

    /**
     * True only when androidNag is newer: "13.14" gives 13 = 13, then 13 < 14, so -1. A null or
     * empty value parses to 0 and gives false.
     */
    fun needUpdate(): Boolean {
        return compareVersions("13.13.3", androidNag.orEmpty()) < 0
    }

    fun toOldVesion(): Boolean {
        return compareVersions("13.13.3", androidMin.orEmpty()) < 0
    }

    companion object {
        /**
         * Compares dot-separated numbers left to right, padding the shorter with 0, so "1.2"
         * equals "1.2.0". The sign of the first difference is returned.
         */
        private fun compareVersions(version1: String, version2: String): Int {
            val parts1 = version1.split("\\.".toRegex()).toTypedArray()
            val parts2 = version2.split("\\.".toRegex()).toTypedArray()
            val maxLength = max(parts1.size, parts2.size)
            for (i in 0 until maxLength) {
                val part1 = if (i < parts1.size) parse(parts1[i]) else 0
                val part2 = if (i < parts2.size) parse(parts2[i]) else 0
                if (part1 != part2) {
                    return part1.compareTo(part2)
                }
            }
            return 0
        }

        private fun parse(s: String): Int {
            try {
                // Drops "-dev" before parsing, so "3-dev" is 3, and anything still non-numeric
                // counts as 0.
                return s.replace("-dev", "").toInt()
            } catch (ignored: Exception) {
            }
            return 0
        }
    }
}
