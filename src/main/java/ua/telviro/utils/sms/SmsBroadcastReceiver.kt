/*
 * Handles the SMS Retriever broadcast by checking the action and reading the Status extra. On
 * SUCCESS it takes the first four-digit run from the message text and passes it to the listener.
 * Every other outcome goes to onSmsReceiveFailed: missing extras, status or message, no digits,
 * TIMEOUT or any other code. The listener is one mutable field set through
 * setOnSmsReceivedListener, and all calls on it are safe calls. While it is null, results are only
 * logged. Intents with a different action, or a null intent, end without any listener call.
 */
package ua.telviro.utils.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

/**
 * BroadcastReceiver для перехвата SMS через SMS Retriever API
 * Обрабатывает результат извлечения SMS и передает код слушателю
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "SmsBroadcastReceiver"
    }

    /**
     * A single slot for the listener; a newer set call replaces the old listener, and while it is
     * null the outcome is logged but not delivered.
     */
    private var listener: OnSmsReceivedListener? = null
    
    init {
        Log.d(TAG, "SmsBroadcastReceiver created: ${this.hashCode()}")
    }

    /**
     * For each broadcast whose action matches, every branch of onReceive calls exactly one of
     * these two methods, provided a listener is set.
     */
    interface OnSmsReceivedListener {
        fun onSmsReceived(code: String)
        fun onSmsReceiveFailed()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "=================================================")
        Log.d(TAG, "=== onReceive CALLED - THIS IS IMPORTANT! ===")
        Log.d(TAG, "=================================================")
        Log.d(TAG, "Receiver instance: ${this.hashCode()}")
        Log.d(TAG, "Context: ${context?.javaClass?.simpleName}")
        Log.d(TAG, "Listener is: ${if (listener != null) "VALID (${listener.hashCode()})" else "NULL"}")
        if (intent == null) {
            Log.e(TAG, "Intent is null")
            return
        }

        Log.d(TAG, "Intent action: ${intent.action}")
        Log.d(TAG, "Intent extras keys: ${intent.extras?.keySet()?.joinToString()}")
        Log.d(TAG, "SMS_RETRIEVED_ACTION constant: ${SmsRetriever.SMS_RETRIEVED_ACTION}")
        Log.d(TAG, "Actions match: ${SmsRetriever.SMS_RETRIEVED_ACTION == intent.action}")

        // Only the retriever's own action is handled; any other action falls through silently,
        // without reporting failure.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras == null) {
                Log.e(TAG, "Intent extras are null")
                listener?.onSmsReceiveFailed()
                return
            }

            // The safe cast turns a missing or wrongly typed extra into null, so it takes the
            // failure path instead of throwing ClassCastException.
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
            if (status == null) {
                Log.e(TAG, "Status is null")
                listener?.onSmsReceiveFailed()
                return
            }

            Log.d(TAG, "Status code: ${status.statusCode}")
            // Only SUCCESS reads the message; TIMEOUT and any unknown code both end in
            // onSmsReceiveFailed and differ only in the log line.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val smsMessage = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    Log.d(TAG, "SMS retrieved successfully")
                    
                    if (smsMessage != null) {
                        // Извлекаем код из SMS
                        val code = extractVerificationCode(smsMessage)
                        if (code != null) {
                            Log.d(TAG, "Verification code extracted")
                            // Передаем код сразу
                            Log.d(TAG, "About to call listener.onSmsReceived()")
                            listener?.onSmsReceived(code)
                            Log.d(TAG, "listener.onSmsReceived() called successfully")
                        } else {
                            Log.e(TAG, "Failed to extract verification code from SMS")
                            Log.d(TAG, "About to call listener.onSmsReceiveFailed()")
                            listener?.onSmsReceiveFailed()
                            Log.d(TAG, "listener.onSmsReceiveFailed() called")
                        }
                    } else {
                        Log.e(TAG, "SMS message is null")
                        listener?.onSmsReceiveFailed()
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Log.e(TAG, "SMS retrieval timed out")
                    listener?.onSmsReceiveFailed()
                }
                else -> {
                    Log.e(TAG, "Unexpected status code: ${status.statusCode}")
                    listener?.onSmsReceiveFailed()
                }
            }
        }
    }

    /**
     * Извлекает 4-значный код из SMS
     */
    private fun extractVerificationCode(smsMessage: String): String? {
        // Ищем 4 цифры подряд
        val pattern = Pattern.compile("(\\d{4})")
        // The first four consecutive digits anywhere in the text win. In "<#> Your verification
        // code is 1234" this gives "1234", "123456" gives "1234", and a text with at most three
        // digits in a row gives null.
        val matcher = pattern.matcher(smsMessage)
        
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    /**
     * Passing null detaches the current listener without unregistering the receiver.
     */
    fun setOnSmsReceivedListener(listener: OnSmsReceivedListener?) {
        Log.d(TAG, "setOnSmsReceivedListener called: ${if (listener != null) "VALID" else "NULL"}")
        this.listener = listener
    }
    
}
