/*
 * Records a payment error to Crashlytics as a non-fatal built from the URL and message. A failure
 * while recording is reported instead.
 */
package ua.telviro.ui.payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.Uri

fun sendErrorToFirebase(url: Uri?, message: String?) {
    try {
        var uriLog = "Payment error"
        // There is no space before the null text. A null url with message "x" gives "Payment
        // errorBankPaymentResult null x".
        uriLog += if (url != null) " $url" else "BankPaymentResult null"
        if (message != null) uriLog += " $message"
        FirebaseCrashlytics.getInstance().recordException(Throwable(uriLog))
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
