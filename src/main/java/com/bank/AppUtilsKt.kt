/*
 * Small stateless helpers for the package: null checks over varargs, version-dependent
 * PackageManager lookups for this app's meta-data and for broadcast receivers matching an intent,
 * HTTP status classification, a readable dump of a Bundle, and mapping of singular unit names to
 * TimeUnit. The two PackageManager helpers pick the flag-object overloads on API 33 and above and
 * fall back to the integer-flag overloads below that.
 */
package com.bank

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import java.util.concurrent.TimeUnit

/**
 * Checks if all elements are not null
 */
internal fun allNonNull(vararg elements: Any?): Boolean {
    // With no arguments none finds nothing and this returns true.
    return elements.none { it == null }
}

/**
 * Checks if all elements are null
 */
internal fun allNull(vararg elements: Any?): Boolean {
    // With no arguments this also returns true, so allNull() and allNonNull() are both true.
    return elements.all { it == null }
}

@Suppress("DEPRECATION")
internal fun Context.getMetaData(): Bundle {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        }

        else -> {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        }
    }.metaData
}

/**
 * Returns true if httpResponseCode values are
 * [400; 499] range, except for 429.
 */
internal fun isNonRetryableClientError(httpResponseCode: Int?): Boolean {
    // Examples: 404 gives true, 429 gives false, 500 gives false, and null gives false because
    // null is not in 400..499.
    return !((httpResponseCode == 429) || (httpResponseCode !in 400..499))
}

internal fun isOsVersionSupported2(): Boolean {
    return Build.VERSION.SDK_INT.run {
        (this >= Build.VERSION_CODES.O).also {
            // Logs every call at info level under the tag "Util"; the result is true from API 26
            // up.
            android.util.Log.i("Util", "isOsVersionSupported(): Build.VERSION.SDK_INT = [$this], result = [$it]")
        }
    }
}

@Suppress("DEPRECATION")
internal fun Context.queryBroadcastReceivers2(intent: Intent): List<ResolveInfo> {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            // Flags of 0 add no extra match options, the same as the integer overload below.
            packageManager.queryBroadcastReceivers(intent, PackageManager.ResolveInfoFlags.of(0))
        }
        else -> {
            packageManager.queryBroadcastReceivers(intent, 0)
        }
    }
}

/**
 * Examples: keys a=1 and b=x give "Bundle: [a = 1; b = x]", an empty bundle gives "Bundle: []",
 * and null gives "Bundle = [null]".
 */
internal fun bundleToString(bundleExtras: Bundle?): String {
    return bundleExtras?.let {
        StringBuilder().apply {
            append("Bundle: [")
            it.keySet().forEach { key ->
                append(key).append(" = ").append(it.get(key)).append("; ")
            }
            // strip the trailing "; " only when at least one entry was written
            if (!it.isEmpty) {
                delete(length - 2, length)
            }
            append("]")
        }.toString()
    } ?: "Bundle = [null]"
}

/**
 * Only the exact uppercase singular names match, so "SECONDS", "second" or null all give null.
 */
internal fun String?.parseTimeUnit(): TimeUnit? {
    return when (this) {
        "MILLISECOND" -> TimeUnit.MILLISECONDS
        "SECOND" -> TimeUnit.SECONDS
        "MINUTE" -> TimeUnit.MINUTES
        "HOUR" -> TimeUnit.HOURS
        "DAY" -> TimeUnit.DAYS
        else -> null
    }
}
