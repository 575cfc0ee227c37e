/*
 * Reports whether a package is installed by asking the package manager for its info; only a
 * not-found error yields false.
 */
package ua.telviro.utils.extentions

import android.content.Context
import android.content.pm.PackageManager

@Suppress("BooleanMethodIsAlwaysInverted")
fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
