/*
 * Holds an app's identity and device details plus its process details, with value-style equality,
 * hashing and text built from all six properties in declaration order. Two instances are equal
 * only when every property matches; because hashCode draws on those same properties, equal
 * instances get equal hashes.
 */
package com.bank

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
) {
    override fun equals(other: Any?): Boolean =
        other is AndroidApplicationInfo &&
                this.packageName == other.packageName &&
                this.versionName == other.versionName &&
                this.appBuildVersion == other.appBuildVersion &&
                this.deviceManufacturer == other.deviceManufacturer &&
                this.currentProcessDetails == other.currentProcessDetails &&
                this.appProcessDetails == other.appProcessDetails

    /**
     * Folds each hash in as h = 31 * h + next, starting from packageName's hash; with only two
     * fields whose hashes are a and b, this gives 31 * a + b.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * packageName.hashCode() + versionName.hashCode()) + appBuildVersion.hashCode()) + deviceManufacturer.hashCode()) +
                currentProcessDetails.hashCode()) + appProcessDetails.hashCode()

    override fun toString(): String =
        "AndroidApplicationInfo(packageName=$packageName, versionName=$versionName, appBuildVersion=$appBuildVersion, " +
                "deviceManufacturer=$deviceManufacturer, currentProcessDetails=$currentProcessDetails, appProcessDetails=$appProcessDetails)"
}
