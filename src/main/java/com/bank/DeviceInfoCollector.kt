/*
 * Builds a one-shot snapshot of device, locale, display, network, audio, battery, biometric and
 * time details from an Activity and packs it into a DeviceInfoModel. collectDeviceInfo queries
 * each system service in turn and turns most results into strings. currentLocale supplies the
 * system-wide locale for country, language, currency and the short time format. Nothing is cached,
 * so every call reads all sources again.
 */
package com.bank

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import androidx.biometric.BiometricManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.Inet4Address
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

object DeviceInfoCollector {

    @JvmStatic
    fun collectDeviceInfo(context: Activity): DeviceInfoModel {

        // Captured once so that the HH:mm time and the full timestamp below describe the same
        // instant.
        val currentDate = Date()
        val bsViewModelResourceId = Build.PRODUCT
        val bsViewModelDeviceCountry = currentLocale().country
        // Currency.getInstance throws when the locale's country has no ISO currency, such as a
        // language-only locale with an empty country; the code then falls back to UAH.
        val currencyCode: String = try {
            Currency.getInstance(currentLocale()).currencyCode
        } catch (e: Exception) {
            "UAH"
        }
        val bsViewModelDeviceLanguage = currentLocale().language
        val bsViewModelDeviceType = Build.MANUFACTURER
        val bsViewModelDeviceModel = Build.MODEL
        val androidOsVersion = Build.VERSION.RELEASE
        val appVersion =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Physical size is pixel count over dots per inch, e.g. 1080 px / 400 xdpi = 2.7 in and
        // 2340 px / 400 ydpi = 5.85 in.
        val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
        val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
        val diagonalInches =
            sqrt(widthInches.toDouble().pow(2.0) + heightInches.toDouble().pow(2.0))
        // The diagonal comes from Pythagoras: sqrt(2.7² + 5.85²) ≈ 6.443, kept to one decimal with
        // half-even rounding, which gives 6.4.
        val deviceScreenInches = BigDecimal(diagonalInches).setScale(1, RoundingMode.HALF_EVEN)

        val networkType: String
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network: Network? = connectivity?.getActiveNetwork()
        val caps = connectivity?.getNetworkCapabilities(network)
        // Transports are tested in order, so a network that reports both cellular and VPN comes
        // out as MOBILE. No connectivity service or no active network yields an empty string.
        networkType = if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            "MOBILE"
        } else if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            "WIFI HOTSPOTS"
        } else if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            "VPN"
        } else {
            ""
        }

        // The subscription manager is fetched and cast but not otherwise used
        context.baseContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        context.baseContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID is passed on exactly as WifiInfo reports it, with no trimming of quotes or
        // placeholders.
        val wifiInfo = wifiManager.connectionInfo
        val wifiSsid = wifiInfo.ssid

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var audioOutput = "Speaker"
        // Only wired headphones or a wired headset switch the label; Bluetooth and other outputs
        // leave it at Speaker.
        for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                audioOutput = "Headphones"
                break
            }
        }


        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Battery capacity as an integer percentage, passed on later as its decimal string.
        val batPercentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val shortTimeFormat = SimpleDateFormat("HH:mm", currentLocale())

        val currentTime = shortTimeFormat.format(currentDate)

        val biometricManager = BiometricManager.from(context)
        // Only strong-class biometrics count; weak biometrics or device credentials report
        // unavailable.
        val integrationMethod =
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) "fingerPrint or faceId" else "Biometric unavailable"
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val linkProperties: LinkProperties? =
            connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)
        // First IPv4 address on the active network's link. It is null when there is no service, no
        // active network or only IPv6 addresses.
        val privateIp: String? =
            linkProperties?.linkAddresses?.filter { it.address is Inet4Address }?.firstOrNull()
                ?.address?.hostAddress
        // A separate VPN flag: any exception during the lookup is swallowed and leaves it false.
        var isVPN = false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = cm?.getActiveNetwork()
            val caps = cm?.getNetworkCapabilities(network)
            isVPN = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        } catch (e: Exception) {
        }

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val date = sdf.format(currentDate)

        // The arguments are positional, so their order must match the DeviceInfoModel constructor.
        // The Android ID is read inline as the last one.
        return DeviceInfoModel(
            bsViewModelResourceId,
            bsViewModelDeviceCountry,
            currencyCode,
            bsViewModelDeviceLanguage,
            bsViewModelDeviceType,
            bsViewModelDeviceModel,
            androidOsVersion,
            appVersion,
            deviceScreenInches.toString(),
            networkType,
            wifiSsid,
            audioOutput,
            batPercentage.toString(),
            currentTime,
            integrationMethod,
            privateIp,
            date,
            isVPN,
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        )
    }

    @JvmStatic
    fun currentLocale(): Locale {
        // First entry of the system configuration's locale list, i.e. the device-wide preferred
        // locale rather than one from the Activity's resources.
        return Resources.getSystem().configuration.locales[0]
    }
}
