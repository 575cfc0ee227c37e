package ua.telviro.ui.payment

import android.net.Uri
import com.bank.Nb0

fun sendErrorToFirebase(url: Uri?, message: String?) {
    try {
        var uriLog = "Payment error"
        // A null url is logged as "BankPaymentResult null" in its place.
        uriLog += if (url != null) " $url" else "BankPaymentResult null"
        if (message != null) uriLog += " $message"
        Nb0.a().b(Throwable(uriLog))
    } catch (t: Throwable) {
        Nb0.a().b(t)
    }
}
