/*
 * Gathers device helpers for pixel conversion, screen and status bar metrics, device identity (a
 * generated id, phone number, account email, install time), a Ukrainian time zone, locale
 * switching, vibration and recursive file deletion. Most methods query system services or
 * resources through the passed Context, while the launcher and install-date lookups use
 * MainApplication.getInstance() instead. The shared state is the lazily cached time zone and the
 * device id kept through TinyDB, which the first getUDID call creates and later calls reuse. Many
 * methods catch failures and return a fallback such as null, "", 0 or the current time instead of
 * throwing.
 */
package ua.telviro.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import android.os.VibrationEffect

import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlin.math.ceil

import ua.telviro.MainApplication
import ua.telviro.R

object DeviceUtils {

    private const val ANDROID_DEVICE_ID = "x_mk_udid"

    /**
     * Cache for getUATimeZone: filled on its first call and kept for the life of the process.
     */
    private var sUATimeZone: TimeZone? = null

    private fun createUDID(): String {
        // A random UUID string has 36 characters with four hyphens, so stripping gives 32 hex
        // digits and the length checks below normally reach the else branch; the result is 32
        // uppercase characters.
        val formattedId = UUID.randomUUID().toString()
            .replace(" ", "")
            .replace("-", "")
            .replace(":", "")
        return when {
            formattedId.length > 32 -> formattedId.substring(0, 32)
            formattedId.length < 32 -> formattedId.padEnd(32, '0')
            else -> formattedId
        }
            .uppercase()
    }

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        // With no context there is no density, so the dp value comes back unchanged.
        if (context == null) return dp
        // applyDimension multiplies by the display density and toInt truncates: 10 dp at density
        // 2.75 gives 27.5, returned as 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics,
        ).toInt()
    }

    private fun findTimeZoneById(timeZoneId: String): TimeZone? {
        // Only the available IDs are lowercased, so callers must pass a lowercase fragment. For
        // example "kiev" matches "Europe/Kiev" because its lowercased form contains the fragment.
        // The first match wins, and null comes back when nothing matches.
        TimeZone.getAvailableIDs()
            .forEach { tz ->
                if (tz?.lowercase()?.contains(timeZoneId) == true) {
                    return TimeZone.getTimeZone(tz)
                }
            }
        return null
    }

    @JvmStatic
    fun getDeviceLauncherInfo(): String? {
        return try {
            val app = MainApplication.getInstance()
            val pm = app.packageManager ?: return null
            // Resolving the HOME intent with MATCH_DEFAULT_ONLY gives the default launcher's
            // package. The result is null when no default resolves or when any step throws.
            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolveInfo = pm.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)
            resolveInfo?.activityInfo?.packageName
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    @JvmStatic
    fun getEmail(context: Context): String? {
        var accounts: Array<Account>? = null

        try {
            // A thrown exception is swallowed and accounts stays null, so the method then returns
            // null.
            accounts = AccountManager.get(context).getAccountsByType("com.google")
        } catch (t: java.lang.Exception) {
        }

        if (!accounts.isNullOrEmpty()) {
            // Only the first Google-type account's name is used; with none the result is null.
            return accounts!![0]!!.name
        }
        return null
    }

    @JvmStatic
    fun getInstallDate(): Long {
        return try {
            val context = MainApplication.getInstance()
            val pm = context.packageManager
            // firstInstallTime is in milliseconds since the epoch. If the lookup fails, for
            // example because that package is not installed, the current time is returned, which
            // callers cannot tell apart from a real install time.
            pm.getPackageInfo("com.rebbix.telviro", 0).firstInstallTime
        } catch (t: Throwable) {
            System.currentTimeMillis()
        }

    }

    @JvmStatic
    fun getPhone(context: Context): String {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null number or a missing permission (SecurityException) both give "". Otherwise a
            // "+" is prefixed when absent, so "12345" becomes "+12345".
            var phone = telephonyManager.line1Number ?: return ""
            if (!phone.startsWith("+")) {
                phone = "+$phone"
            }
            phone
        } catch (e: SecurityException) {
            ""
        }
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    @JvmStatic
    fun getScreenWight(context: Context): Int {
        return try {
            val displayMetrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        } catch (t: Throwable) {
            // Any failure reading the display yields 0 rather than an exception.
            0
        }

    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no dimen with that name, which selects the
        // fallback.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            // Fallback is 24 dp rounded up: density 2.625 gives 63.0, so 63.
            ceil((24 * context.resources.displayMetrics.density).toDouble()).toInt()
        }
    }

    @JvmStatic
    fun getUATimeZone(): TimeZone {
        // Fragments are tried in order and the first hit is kept; the default zone is the final
        // fallback, so the value is never null at the return.
        if (sUATimeZone == null) {
            sUATimeZone = findTimeZoneById("kiev")
            if (sUATimeZone == null) {
                sUATimeZone = findTimeZoneById("kyiv")
                if (sUATimeZone == null) {
                    sUATimeZone = findTimeZoneById("helsinki")
                    if (sUATimeZone == null) {
                        sUATimeZone = TimeZone.getDefault()
                    }
                }
            }
        }
        return sUATimeZone!!
    }

    @JvmStatic
    fun getUDID(context: Context): String {
        val tinyDB = TinyDB(context)
        // An empty stored value means no id yet, so one is generated and persisted; later calls
        // return that same id.
        var udid: String = tinyDB.getString(ANDROID_DEVICE_ID)
        if (udid.isEmpty()) {
            udid = createUDID()
            tinyDB.putString(ANDROID_DEVICE_ID, udid)
        }
        return udid
    }

    @JvmStatic
    fun isPortraitOrientation(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        // Reads the is_tablet boolean resource; a null context gives false.
        return context?.resources?.getBoolean(R.bool.is_tablet) ?: false
    }


    @JvmStatic
    fun isTabletInProductCart(context: Context?): Boolean {
        return when {
            context == null -> false
            else -> context.resources?.getBoolean(R.bool.is_tablet) == true
        }
    }


    /**
     * проверка наличия сим карты
     *
     * @param context - контекст
     * @return - наличие СИМ карты
     */
    @JvmStatic
    fun isTelephonyEnabled(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // True only when the SIM state is READY; an absent, locked or otherwise unready SIM gives
        // false.
        return telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }

    @JvmStatic
    fun removeFolderAndFiles(dir: File?) {
        if (dir == null) return
        try {
            // Children are deleted before their directory because File.delete fails on a non-empty
            // directory. Exceptions are swallowed, so any deletion that fails does so silently.
            if (dir.isDirectory) {
                dir.listFiles()?.forEach {
                    removeFolderAndFiles(it)
                }
            }
            dir.delete()
        } catch (t: java.lang.Exception) {
        }
    }

    @JvmStatic
    fun setLocale(context: Context?, language: String, notify: Boolean) {
        if (context == null) return
        // Any failure while changing the locale is swallowed and leaves the configuration as it
        // was at that point.
        try {
            val configuration = context.resources.configuration
            // This changes the shared resources configuration in place. When notify is set, the
            // resources are updated with the new configuration so localized strings are reloaded.
            configuration.setLocale(Locale(language))
            if (notify) {
                @Suppress("DEPRECATION")
                context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            }
        } catch (t: Throwable) {
        }
    }

    @JvmStatic
    fun vibrate(context: Context, durationInMillis: Int) {
        // API 31 and above use the VibratorManager's default vibrator, API 26 to 30 use
        // VibrationEffect directly, and older versions use the millisecond overload; each uses a
        // one-shot at default amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                ?.defaultVibrator
                ?.vibrate(VibrationEffect.createOneShot(durationInMillis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrator?.vibrate(VibrationEffect.createOneShot(durationInMillis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
                else -> @Suppress("DEPRECATION") vibrator?.vibrate(durationInMillis.toLong())
            }
        }
    }
}
