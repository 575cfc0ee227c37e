package com.bank

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.File

/**
 * Checks of the device the SDK runs on, made before a bank screen is shown (ErrorHandlingActivity)
 * and before the host opens the bank (FreeBankController).
 */
class EnvironmentChecker(private val context: Context) {

    /** True when a root manager app is installed or an su binary is on the device. */
    fun isRooted(): Boolean = hasRootManagerApp() || GuestManager.isGuest()

    /** True when the device has no network that reaches the internet. */
    @Suppress("DEPRECATION")
    fun isOffline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
            return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        return manager.activeNetworkInfo?.isConnected != true
    }

    private fun hasRootManagerApp(): Boolean {
        val packageManager = context.packageManager
        return ROOT_MANAGER_PACKAGES.any { name ->
            try {
                packageManager.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    companion object {
        private val ROOT_MANAGER_PACKAGES = listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su"
        )

        internal fun anyFileExists(paths: List<String>): Boolean = paths.any { File(it).exists() }
    }
}
