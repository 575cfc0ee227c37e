/*
 * Receives a page's body HTML from a WebView through JavaScript and turns it into a
 * BankPaymentResult for a listener. showBody strips the tags and keeps the text only if it looks
 * like a JSON object. It then posts a ResultCallbackRunnable to the main thread, which parses the
 * text with Gson and calls onPaymentResult. The listener is held weakly, so once it has been
 * collected the result is silently dropped.
 */
package ua.telviro.ui.payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import java.lang.ref.WeakReference
import ua.telviro.data.rest.entities.BankPaymentResult

class BankPaymentBodyJavaScriptInterface(listener: BankPaymentResultListener?) {
    private val mListener: WeakReference<BankPaymentResultListener>
    /**
     * JavascriptInterface methods run off the main thread, so the callback is posted through this
     * main-looper handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        this.mListener = WeakReference<BankPaymentResultListener>(listener)
    }

    @JavascriptInterface
    fun showBody(body: String?) {
        // Returns without posting anything once the listener has been collected. After posting,
        // the runnable holds the listener strongly until it runs.
        val listener = mListener.get() ?: return
        var json: String? = null
        if (body != null) {
            // For example, "<pre> {...} </pre>" becomes "{...}" after stripping and trimming, and
            // is kept. "<p>Error</p>" becomes "Error", so json stays null.
            var clearText = body.replace(Regex("<[^>]*>"), "")
            if (clearText != null) {
                clearText = clearText.trim()
                if (clearText != null && clearText.startsWith("{") && clearText.endsWith("}")) {
                    json = clearText.toString()
                }
            }
        }
        mHandler.post(ResultCallbackRunnable(listener, json))
    }

    interface BankPaymentResultListener {
        fun onPaymentResult(checkoutResult: BankPaymentResult?)
    }

    class ResultCallbackRunnable(private val mListener: BankPaymentResultListener, private val mJson: String?) : Runnable {

        override fun run() {
            var result: BankPaymentResult? = null
            // Null or empty JSON skips parsing, and malformed JSON is reported to Crashlytics. In
            // both cases the listener is still called, with null.
            if (!TextUtils.isEmpty(mJson)) {
                try {
                    result = Gson().fromJson(mJson, BankPaymentResult::class.java)
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }

            }
            mListener.onPaymentResult(result)
        }
    }

    companion object {
        /**
         * Expects this object to be registered on the WebView under the name HtmlViewer. Loading
         * this string as a URL sends the first body element's innerHTML to showBody.
         */
        const val MK_GET_PAYMENT_RESULT_JAVA_SCRIPT = "javascript:window.HtmlViewer.showBody(document.getElementsByTagName('body')[0].innerHTML);"
    }
}
