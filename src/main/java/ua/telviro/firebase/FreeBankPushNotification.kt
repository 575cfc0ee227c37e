/*
 * Connects Firebase push traffic to the freebank object held by MainApplication. It detects bank
 * pushes by a string flag, forwards raw data maps and new FCM tokens, and handles the intent that
 * opens the app from a push. For that intent, the string extras become a map, which goes to
 * handleFcmMessage with two callbacks: a general one whose results are dropped, and an onboarding
 * one routed to handleOnboardingResult. Each forwarding call does nothing when the application
 * instance or its freebank is null.
 */
package ua.telviro.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.domain.model.FreebankResult
import com.google.firebase.messaging.RemoteMessage
import ua.telviro.MainApplication
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.ui.freebank.FreeBankController

const val BSD_FLAG = "isBCD"

/**
 * Does nothing when either argument is null.
 */
fun handleFreeBankPush(context: Context?, mapData: Map<String, String>?) {
    if (context != null && mapData != null) {
        MainApplication.getInstance()?.freebank?.freebankPushReceivedCallback(context,
            mapData)
    }
}

fun isNortazoBankNotification(remoteMessage: RemoteMessage): Boolean {
    try {
        if (remoteMessage.data != null && remoteMessage.data.containsKey(BSD_FLAG)) {
            // String?.equals ignores case and accepts null, so "true" and "TRUE" both match, while
            // a null or absent value gives false; any exception also falls through to false.
            return (remoteMessage.data[BSD_FLAG] as String?).equals(true.toString(), true)
        }
    } catch (_: Throwable) {
    }
    return false
}

fun onNewFcmToken(newFcmToken: String) {
    MainApplication.getInstance()?.freebank?.onNewFcmToken(newFcmToken)
}

fun handleFreeBankPushNotification(
    context: Context,
    intent: Intent,
    isAppAlive: Boolean,
    freeBankController: FreeBankController,
    nortazoId: Int?,
) {
    val extras = intent.extras

    // Collects the string extras of the bundle
    val extrasToDictionary = fun(bundle: Bundle?): HashMap<String, String> {
        val dict = HashMap<String, String>()
        if (bundle != null) {
            for (key in bundle.keySet()) {
                if (key != null) {
                    // Only String values are kept, so int or boolean extras are dropped; a null or
                    // empty bundle yields an empty map.
                    val value = bundle.get(key)
                    if (null != value) {
                        if (value is String) {
                            dict[key] = value
                        }
                    }
                }
            }
        }
        return dict
    }
    val dict = extrasToDictionary(extras)

    // The first lambda is the general result callback; the trailing lambda gets onboarding results
    // with nortazoId already bound.
    MainApplication.getInstance()?.freebank?.handleFcmMessage(context,
        dict,
        isAppAlive,
        { ignoreFreebankResult(it) }) {
        handleOnboardingResult(nortazoId, freeBankController, context, it)
    }
}

private fun ignoreFreebankResult(result: FreebankResult) {
    // Results of the general callback are not handled
    when (result) {
        is FreebankResult.SuccessResult -> {}
        is FreebankResult.OnboardingSuccessResult -> {}
        is FreebankResult.ErrorResult -> {}
    }
}

internal fun handleOnboardingResult(
    nortazoId: Int?,
    controller: FreeBankController,
    context: Context,
    result: FreebankResult,
) {
    // With no id, the controller cannot be called, so a marker exception is recorded and the
    // result is dropped, error results included.
    if (nortazoId == null) {
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("PushNotification"))
        return
    }

    // Success data goes to the controller; an error only sends a failed "onboarding" analytics
    // event; a plain SuccessResult falls into the empty else branch.
    when (result) {
        is FreebankResult.OnboardingSuccessResult -> {
            controller.handleOnboardingSuccess(context, nortazoId, result.data)
        }
        is FreebankResult.ErrorResult -> {
            MKAnalytics.get().sendNortazoBankAnalytics("onboarding", false)
        }
        else -> {
        }
    }
}
