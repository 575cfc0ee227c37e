/*
 * Looks for a not-responding error entry that belongs to this app's own uid, captures the main
 * looper thread's stack as a JSON array of frame strings, and saves it as an error report. The
 * whole scan is skipped when CrashShield already reports this class, and any throwable during it
 * is passed to CrashShield instead of escaping.
 */
package com.bank

import android.app.ActivityManager
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {

    val ownUid = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""
    val reporter = ReportSink()

    @JvmStatic
    @VisibleForTesting
    fun reportAnr(manager: ActivityManager) {
        if (CrashShield.isReported(AnrDetector::class.java)) return
        try {
            // A null list from the activity manager ends the scan without a report.
            for (info in manager.processesInErrorState ?: return) {
                // Only "not responding" states of this app's own process are of interest
                if (
                    info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    info.uid != ownUid
                ) continue
                val thread = Looper.getMainLooper().thread
                val stackTrace = JSONArray()
                for (element in thread.stackTrace) {
                    stackTrace.put(element.toString())
                }
                val trace = stackTrace.toString()
                // lastStackTrace holds the previously saved trace, so the same frozen stack seen
                // on consecutive scans is saved only once.
                if (trace == lastStackTrace || !ThreadUtils.isMainThread(thread)) continue
                lastStackTrace = trace

                ErrorReport.Builder.build(info.shortMsg, trace).save()
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(AnrDetector::class.java, e)
        }
    }
}
