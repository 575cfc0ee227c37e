/*
 * Estimates how far the device clock is from reference time, using either an NTP query or the Date
 * header of two API responses. It then offers a corrected current time. Both sources store local
 * time minus reference time. The NTP value takes precedence, zero in any field means unset, and
 * reset() returns all of them to that state.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Looper
import android.os.SystemClock
import okhttp3.Response
import org.apache.commons.net.ntp.NTPUDPClient
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import rx.Observable
import rx.schedulers.Schedulers

object ServerDateTimeUtils {
    private const val DATE_HEADER = "Date"

    private const val TIME_SERVER_TIMEOUT = 3000
    private const val TIME_SERVER = "time.google.com"

    private val sServerDF: SimpleDateFormat

    private var mServerTimeCorrection: Long = 0L //from server time
    private var mNetworkTimeCorrection: Long = 0L // from network time
    private var mLastOccurredNetworkTime: Long = 0L

    init {
        sServerDF = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
        sServerDF.timeZone = TimeZone.getTimeZone("GMT")
    }

    @JvmStatic
    fun getClientDateTimeCorrection(): Long {
        // Zero counts as unset, so an NTP offset of exactly 0 also falls back to the header-based
        // value.
        val correction = if (mNetworkTimeCorrection == 0L) mServerTimeCorrection else mNetworkTimeCorrection
        return correction
    }

    @JvmStatic
    fun getCurrentServerCorrectedDateTime(): Long {
        // Example: with the device clock 5000 ms ahead, the correction is 5000, and subtracting it
        // gives reference time.
        return System.currentTimeMillis() - getClientDateTimeCorrection()
    }

    @JvmStatic
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun isInvalidNetworkTimeCorrection(): Boolean {
        return mNetworkTimeCorrection == 0L
    }

    @JvmStatic
    fun isInvalidServerTimeCorrection(): Boolean {
        return mServerTimeCorrection == 0L
    }

    @JvmStatic
    fun reset() {
        mServerTimeCorrection = 0L
        mNetworkTimeCorrection = 0L
        mLastOccurredNetworkTime = 0L
    }

    /**
     * DO NOT CALL ON UI THREAD!!!
     */
    @JvmStatic
    fun syncNetworkTimeNow(): Boolean {
        // The NTP query blocks on network I/O, so on the main thread this returns false without
        // querying.
        if (Looper.getMainLooper().getThread() === Thread.currentThread()) {
            return false
        }
        if (mNetworkTimeCorrection != 0L && mLastOccurredNetworkTime != 0L) {
            // elapsedRealtime is monotonic, so wall-clock changes do not affect this throttle; a
            // sync less than 60000 ms old is reused and reported as success.
            if (abs(mLastOccurredNetworkTime - SystemClock.elapsedRealtime()) < TimeUnit.MINUTES.toMillis(1)) {
                return true
            }
        }

        val client = NTPUDPClient()
        client.setDefaultTimeout(TIME_SERVER_TIMEOUT)
        var result = false

        try {
            client.open()
            val response = client.getTime(InetAddress.getByName(TIME_SERVER))
            // Offset is the local receive time minus the server's transmit time stamp (the 8
            // bytes at offset 40 of the reply packet).
            mNetworkTimeCorrection = response.returnTime - response.message.transmitTimeStamp.time
            mLastOccurredNetworkTime = SystemClock.elapsedRealtime()
            result = true
        }
        catch (ignored: Throwable) {
            // On any failure the previous correction and timestamp stay as they were.
            FirebaseCrashlytics.getInstance().recordException(ignored)
            result = false
        }

        finally {
            // Runs even after a failed open or host lookup, releasing the UDP socket.
            client.close()
        }

        return result
    }

    @JvmStatic
    fun updateNetworkTimeRx() {
        Observable.just(null)
            .doOnSubscribe {
                // subscribeOn moves the subscription, and with it this blocking call, onto the io
                // scheduler; its result is discarded.
                syncNetworkTimeNow()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @JvmStatic
    fun updateServerDateTime(response: Response?) {
        val localTime = getCurrentTimeMillis()

        if (response?.request == null)  {
            return
        }
        val headers = response.headers
        val requestURL = response.request.url.encodedPath
        // Only these two endpoints feed the header-based correction; other responses leave it
        // untouched.
        if (!requestURL.equals("/api/v2/basket") && !requestURL.equals("/api/v2/user/info")) {
            return
        }

        var dateString: String? = null
        for (name in headers.names()) {
            if (DATE_HEADER.equals(name, ignoreCase = true)) {
                val values = headers.values(name)
                if (!values.isEmpty()) {
                    dateString = values[0]
                }
                break
            }
        }

        if (dateString == null || dateString.length == 0) {
            return
        }

        try {
            // The shared formatter keeps mutable parse state, so it is locked. The header has
            // whole-second precision, so the correction can exceed the true offset by up to a
            // second plus latency.
            val serverDate = synchronized(sServerDF) { sServerDF.parse(dateString) }
            mServerTimeCorrection = localTime - serverDate!!.time
        }
        catch (ignored: Throwable) {
            ignored.printStackTrace()
        }

    }
}
