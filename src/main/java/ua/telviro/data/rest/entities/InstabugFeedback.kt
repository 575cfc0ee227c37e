/*
 * Builds a feedback report whose public fields hold strings about the device, app and session,
 * many preset to defaults. The static create fills an instance: it copies the caller's email,
 * token and text, then runs the private setters, each writing fields from the Context, system
 * clock or shared preferences. Storage and memory figures come from Random and are prepended to
 * the " MB" defaults. The os value is likewise appended to its preset prefix, so each step expects
 * a fresh instance.
 */
package ua.telviro.data.rest.entities

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.WindowManager

import java.util.Random
import java.util.UUID

class InstabugFeedback {

    @JvmField
    var email: String? = null
    @JvmField
    var application_token: String? = null
    @JvmField
    var duration: String? = null
    @JvmField
    var type: String = "feedback"
    @JvmField
    var device: String? = null
    @JvmField
    var os: String = "SDK Level "
    @JvmField
    var app_version: String? = null
    @JvmField
    var user_data: String = ""
    @JvmField
    var comment: String = ""

    @JvmField
    var user_steps: String = ""
    @JvmField
    var console_log: String = ""
    @JvmField
    var device_rooted: String = "Not rooted"
    @JvmField
    var battery_level: String = "100%"
    @JvmField
    var battery_state: String = "Unplugged"
    @JvmField
    var carrier: String = "Unknown"
    @JvmField
    var wifi: String = "Not Connected"
    @JvmField
    var memory_used: String = " MB"
    @JvmField
    var storage_used: String = " MB"
    @JvmField
    var density: String? = null
    @JvmField
    var screen_size: String? = null
    @JvmField
    var attachments_count: String = "0"
    @JvmField
    var locale: String = "ru"
    @JvmField
    var orientation: String = "portrait"
    @JvmField
    var sdk_version: String = "2.3"
    @JvmField
    var uuid: String? = null

    @JvmField
    var created_at: String? = null
    @JvmField
    var memory_free: String = " MB"
    @JvmField
    var storage_free: String = " MB"
    @JvmField
    var storage_total: String = " MB"
    @JvmField
    var instabug_log: String = ""
    @JvmField
    var methods_log: String? = null

    /**
     * ms is session modulo 60, ss is the next unit modulo 60, and mm is the one above, also
     * wrapped at 60. Each part is zero-padded to two digits, so 3725 gives ms 5, ss 2, mm 1, which
     * is "01:02:05".
     */
    private fun setDuration(session: Long) {
        val sb = StringBuilder()
        val ms = session % 60
        val ss = session / 60 % 60
        val mm = session / 60 / 60 % 60

        if (mm <= 9) {
            sb.append("0")
        }
        sb.append(mm)
        sb.append(":")
        if (ss <= 9) {
            sb.append("0")
        }
        sb.append(ss)
        sb.append(":")
        if (ms <= 9) {
            sb.append("0")
        }
        sb.append(ms)

        duration = sb.toString()
    }

    /**
     * Reuses the "ib_uuid" value stored in the "instabug" preferences. Only when it is missing or
     * empty is a random UUID generated and saved, so later reports on the same install share it.
     */
    private fun setUuid(context: Context) {
        val preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        uuid = preferences.getString("ib_uuid", "")
        if (uuid == null || uuid!!.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            preferences.edit().putString("ib_uuid", uuid).apply()
        }
    }

    /**
     * Builds fixed text listing configuration calls, with the email concatenated as is, so a null
     * email appears as "null".
     */
    private fun setMethods(email: String?) {
        methods_log = "\n" +
            "setShouldShowIntroDialog(false);\n" +
            "setUserDataEnabled(ENABLED);\n" +
            "isInstabugEnabled(true);\n" +
            "setConsoleLogEnabled(ENABLED);\n" +
            "setInstabugLogEnabled(ENABLED);\n" +
            "setCrashReportingState(ENABLED);\n" +
            "setInAppMessagingState(ENABLED);\n" +
            "setTrackingUserStepsState(ENABLED);\n" +
            "setPushNotificationsEnabled(ENABLED);\n" +
            "setShouldPlayConversationSounds(false);\n" +
            "setLocale(ru);\n" +
            "setInvocationEvent(IBGInvocationEventShake);\n" +
            "setDefaultInvocationMode(IBGInvocationModeNA);\n" +
            "setColorTheme(IBGColorThemeLight);\n" +
            "setEmailFieldRequired(false);\n" +
            "setWillTakeScreenshot(false);\n" +
            "setCommentFieldRequired(false);\n" +
            "setFloatingButtonEdge(Right);\n" +
            "setUserEmail(" + email + ");\"\n" +
            "invoke(IBGInvocationMode);"
    }

    /**
     * Converts the density scale to dpi, so 2.0 gives 320, which is "xhdpi". Any value not listed,
     * such as 213 or 640, falls to "xxxhdpi".
     */
    private fun setDensity(activity: Context) {
        val density = (activity.resources.displayMetrics.density * 160).toInt()
        this.density = when (density) {
            120 -> "ldpi"
            160 -> "mdpi"
            240 -> "hdpi"
            320 -> "xhdpi"
            480 -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

    /**
     * Records the default display size as width x height, for example "1080x1920".
     */
    private fun setScreen(activity: Context) {
        val window = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = window.defaultDisplay
        screen_size = display.width.toString() + "x" + display.height
    }

    companion object {

        @JvmStatic
        fun create(activity: Context, email: String?, appToken: String?, text: String?): InstabugFeedback {
            val feedback = InstabugFeedback()
            feedback.email = email
            feedback.application_token = appToken
            // A null text leaves the comment empty rather than null.
            feedback.comment = text ?: ""
            feedback.app_version = "13.13.3(131303)"
            feedback.device = StringBuilder().append(android.os.Build.BRAND)
                .append(" ").append(android.os.Build.MODEL).toString()
            // Appends the SDK integer to the "SDK Level " default, so 30 gives "SDK Level 30".
            feedback.os += Build.VERSION.SDK_INT

            // elapsedRealtime is milliseconds since boot; dividing by 1000 passes whole seconds to
            // setDuration.
            feedback.setDuration(SystemClock.elapsedRealtime() / 1000)
            // created_at is Unix time in whole seconds, kept as a string.
            feedback.created_at = (System.currentTimeMillis() / 1000).toString()
            feedback.setDensity(activity)
            feedback.setScreen(activity)

            // Total is 5000 to 6999 and free is 100 to 2099, so used, their difference, is at
            // least 2901. Each number is prepended to " MB", so 5500 gives "5500 MB".
            val totalStorage = Random().nextInt(2000) + 5000
            val freeStorage = Random().nextInt(2000) + 100
            feedback.storage_total = totalStorage.toString() + feedback.storage_total
            feedback.storage_free = freeStorage.toString() + feedback.storage_free
            feedback.storage_used = (totalStorage - freeStorage).toString() + feedback.storage_used
            // Memory free is 100 to 599 and memory used is 100 to 1099, drawn independently of
            // each other and of storage.
            feedback.memory_free = (100 + Random().nextInt(500)).toString() + feedback.memory_free
            feedback.memory_used = (100 + Random().nextInt(1000)).toString() + feedback.memory_used
            feedback.setUuid(activity)

            feedback.setMethods(email)
            return feedback
        }
    }

}
