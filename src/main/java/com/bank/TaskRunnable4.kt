/*
 * Runs one of three tasks chosen by kind, casting param1 and param2 to the inputs that task needs.
 */
package com.bank

import androidx.camera.video.Recorder
import com.facebook.AccessToken
import java.util.concurrent.Executor

class TaskRunnable4(
    val kind: Int,
    val param1: Any?,
    val param2: Any?
) : Runnable {

    override fun run() {
        when (this.kind) {
            // Kind 0 runs the Runnable in param2 only when the HandlerState in param1 has a
            // non-null state.
            0 -> {
                val handlerState = this.param1 as HandlerState
                if (handlerState.state != null) {
                    (this.param2 as Runnable).run()
                }
            }
            1 -> Recorder.p(this.param2 as Runnable, this.param1 as Executor)
            else -> {
                val code = this.param1 as String
                val useBio = this.param2 as TreeIndexer
                if (!CrashReporter.isReported(TreeIndexer::class.java)) {
                    try {
                        val signature = StringUtils4.hash("MD5", code.toByteArray(Charsets.UTF_8))
                        val token = AccessToken.b.b()
                        // Sends only when the hash is null or differs from lastDigest, so a
                        // matching string is skipped. Any throwable is reported rather than
                        // rethrown.
                        if (signature == null || signature != useBio.lastDigest) {
                            useBio.sendRequest(TreeIndexer.buildRequest(code, token, Executors2.getApplicationId()), signature)
                        }
                    } catch (th: Throwable) {
                        CrashReporter.reportCrash(TreeIndexer::class.java, th)
                    }
                }
            }
        }
    }
}
