package com.bank

/**
 * File checks of the device that need no context; ErrorHandlingActivity runs them off the main
 * thread and closes the bank screen when one of them answers true.
 */
object GuestManager {

    private val SU_PATHS = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/su",
        "/system/bin/.ext/.su",
        "/system/usr/we-need-root/su-backup",
        "/system/xbin/mu",
        "/su/bin/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su"
    )

    private val ROOT_APP_FILES = listOf(
        "/system/app/Superuser.apk",
        "/system/app/SuperSU.apk",
        "/sbin/.magisk",
        "/data/adb/magisk",
        "/cache/.disable_magisk"
    )

    /** True when an su binary is present in one of the usual places. */
    @JvmStatic
    fun isGuest(): Boolean = EnvironmentChecker.anyFileExists(SU_PATHS)

    /** True when files of a root manager (Superuser, SuperSU, Magisk) are present. */
    @JvmStatic
    fun isFreebank(): Boolean = EnvironmentChecker.anyFileExists(ROOT_APP_FILES)
}
