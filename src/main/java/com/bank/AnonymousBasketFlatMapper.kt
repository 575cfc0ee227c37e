/*
 * A single adapter that implements several callback interfaces and routes each call to target,
 * choosing the behaviour by kind where one interface serves more than one use. target must have
 * the type that the chosen branch casts to, or the call throws ClassCastException. The analytics
 * callback wires a connector into a Crashlytics proxy, and the other callbacks forward results,
 * failures and mapped values.
 */
package com.bank

import com.google.firebase.analytics.connector.AnalyticsConnector
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.view.CameraController
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Func1
import ua.telviro.data.basket.BasketController
import ua.telviro.ui.help.HostSetDialog
import ua.telviro.ui.main.MainActivity
import java.util.concurrent.TimeUnit

class AnonymousBasketFlatMapper(val target: Any, val kind: Int) : ListenerHost.DeferredHandler, Func1<Any?, Any?>,
    Function<Any?, Any?>, OnSuccessListener<Any?>, PayloadTransformer, ActivityResultCallback<Any?>, OnFailureListener {

    override fun onAnalyticsConnected(provider: ErrorInfo) {
        val proxy = target as AnalyticsProxy
        val logger = CrashlyticsLogger.instance
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as AnalyticsConnector
        val originEventLogger = OriginEventLogger(connector)
        val listener = AnalyticsListener()
        // Registration is tried under the "clx" origin first and falls back to "crash". A null
        // handle means that origin did not accept the listener.
        var handle = connector.registerListener("clx", listener)
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message is printed only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbSource = BreadcrumbSource()
            val blockingEventLogger = BlockingEventLogger(originEventLogger, TimeUnit.MILLISECONDS)
            // Locking proxy makes moving the queued handlers and publishing the new source and
            // logger a single step for any code that locks the same object.
            synchronized(proxy) {
                // Hand over the handlers that were queued before analytics became available
                for (handler in proxy.pendingHandlers) {
                    breadcrumbSource.register(handler)
                }
                listener.breadcrumbHandler = breadcrumbSource
                listener.eventLogger = blockingEventLogger
                proxy.breadcrumbSource = breadcrumbSource
                proxy.eventLogger = blockingEventLogger
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Kind 2 passes input as a Float to setLinearZoom. Every other kind encodes a SessionEvent,
     * logs the text and returns it as UTF-8 bytes.
     */
    override fun apply(input: Any?): Any? = when (this.kind) {
        2 -> (this.target as CameraController).setLinearZoom(input as Float)
        else -> {
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(input as SessionEvent)
            Log.d("EventGDTLogger", "Session Event: " + encoded)
            encoded.toByteArray(Charsets.UTF_8)
        }
    }

    override fun call(value: Any?): Any? = BasketController.invokeCallback(this.target as CallbackDispatcher12, value)

    /**
     * Kind 8 passes the exception to MainActivity. Any other kind only tells the fragment to show
     * its failure state.
     */
    override fun onFailure(exception: Exception) {
        when (this.kind) {
            8 -> MainActivity.handleFailure(this.target as MainActivity, exception)
            else -> (this.target as IncreaseCreditLimitLocationFragment).showFailure(true)
        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        (this.target as LoginResultHandler).invoke(activityResult)
    }

    override fun onSuccess(result: Any?) {
        // Kind 3 hands the result straight to the dispatcher. Other kinds go through the
        // HostSetDialog companion.
        when (this.kind) {
            3 -> (this.target as CallbackDispatcher12).invoke(result)
            else -> HostSetDialog.Companion.dispatchResult(this.target as CallbackDispatcher12, result)
        }
    }
}
