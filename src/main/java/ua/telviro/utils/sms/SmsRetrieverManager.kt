/*
 * Starts the SMS Retriever client and links a new SmsBroadcastReceiver to the caller's listener.
 * startSmsRetriever first checks Play Services, then drops any earlier receiver through
 * unregisterReceiver, then creates a fresh one. It registers that receiver on the application
 * context only once the start task succeeds. A failed check or a failed task reports
 * onSmsReceiveFailed directly. The two fields carry state between these steps. Registration and
 * unregistration both use the application context, so they refer to the same registration.
 */
package ua.telviro.utils.sms

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task

/**
 * Сервис для работы с SMS Retriever API
 * Автоматически читает код подтверждения из SMS без запроса разрешений
 */
class SmsRetrieverManager(private val context: Context) {

    companion object {
        private const val TAG = "SmsRetrieverManager"
    }

    /**
     * Holds the receiver from creation until unregistering; it may exist before registration while
     * the start task is still pending.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Becomes true only after a registerReceiver call has returned without throwing.
     */
    private var isReceiverRegistered = false

    /**
     * Запускает SMS Retriever для автоматического чтения кода подтверждения
     * @param listener Слушатель результата SMS
     */
    fun startSmsRetriever(listener: SmsBroadcastReceiver.OnSmsReceivedListener) {
        Log.d(TAG, "startSmsRetriever called at ${System.currentTimeMillis()}")
        Log.d(TAG, "SMS Retriever will be active for 5 minutes from now")
        
        // When Play Services is unavailable, the listener is told at once and no receiver or
        // retriever task is created.
        if (!isGooglePlayServicesAvailable()) {
            Log.e(TAG, "Google Play Services is not available")
            listener.onSmsReceiveFailed()
            return
        }

        // Создаем BroadcastReceiver
        unregisterReceiver()
        // The earlier unregisterReceiver call removes any previous receiver and clears the flag;
        // otherwise the isReceiverRegistered guard would skip registering this new instance.
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setOnSmsReceivedListener(listener)

        // Запускаем SMS Retriever
        val smsRetrieverClient = SmsRetriever.getClient(context)
        val task: Task<Void> = smsRetrieverClient.startSmsRetriever()
        
        // Registration waits for this callback. If unregisterReceiver runs before it fires, the
        // receiver field is already null and registration is skipped.
        task.addOnSuccessListener { _ ->
            Log.d(TAG, "SMS Retriever started successfully at ${System.currentTimeMillis()}")
            Log.d(TAG, "Waiting for SMS with format: <#> CODE m8tE+BX1/1O")
            Log.d(TAG, "SMS must arrive within 5 minutes")
            
            // Регистрируем BroadcastReceiver для получения результата
            registerBroadcastReceiver()
        }.addOnFailureListener { e ->
            Log.e(TAG, "Failed to start SMS Retriever", e)
            listener.onSmsReceiveFailed()
        }
    }

    /**
     * Регистрирует BroadcastReceiver для получения SMS
     */
    private fun registerBroadcastReceiver() {
        Log.d(TAG, "registerBroadcastReceiver() called")
        Log.d(TAG, "smsBroadcastReceiver is null: ${smsBroadcastReceiver == null}")
        Log.d(TAG, "isReceiverRegistered: $isReceiverRegistered")
        
        // A null receiver means retrieval was stopped before the task succeeded, and the flag
        // check prevents registering the same instance twice.
        if (smsBroadcastReceiver == null || isReceiverRegistered) {
            Log.w(TAG, "Skipping receiver registration - receiver null or already registered")
            return
        }

        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            Log.d(TAG, "Registering receiver for action: ${SmsRetriever.SMS_RETRIEVED_ACTION}")
            Log.d(TAG, "Full action string: ${SmsRetriever.SMS_RETRIEVED_ACTION}")
            
            // Используем applicationContext для регистрации
            val appContext = context.applicationContext
            Log.d(TAG, "Using context: ${appContext.javaClass.simpleName}")
            
            // Для Android API 33+ явно указываем флаг
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
                // On API 33 and above, the flag marks the receiver as not exported, so it is not
                // exposed to other apps.
                ContextCompat.registerReceiver(
                    appContext,
                    smsBroadcastReceiver!!,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                Log.d(TAG, "Registered with RECEIVER_NOT_EXPORTED (API 33+)")
            } else {
                // Для старых версий обычная регистрация
                appContext.registerReceiver(smsBroadcastReceiver, intentFilter)
                Log.d(TAG, "Registered without flags (API < 33)")
            }
            // Set only after registration returned normally; if an exception is thrown the flag
            // stays false.
            isReceiverRegistered = true
            Log.d(TAG, "BroadcastReceiver registered successfully")
            Log.d(TAG, "Receiver instance: ${smsBroadcastReceiver.hashCode()}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to register BroadcastReceiver", e)
            Log.e(TAG, "Exception type: ${e.javaClass.simpleName}")
            Log.e(TAG, "Exception message: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Отменяет регистрацию BroadcastReceiver
     */
    fun unregisterReceiver() {
        // If no receiver is registered yet, the pending one is dropped so a later start callback
        // does not register it. After success both
        // fields are reset, so startSmsRetriever can run again cleanly.
        if (smsBroadcastReceiver != null && isReceiverRegistered) {
            try {
                // This must be the same application context used in registerBroadcastReceiver,
                // because unregistering through a different context does not remove the
                // registration.
                context.applicationContext.unregisterReceiver(smsBroadcastReceiver)
                isReceiverRegistered = false
                smsBroadcastReceiver = null
                Log.d(TAG, "BroadcastReceiver unregistered successfully")
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "Receiver not registered", e)
            }
        } else {
            smsBroadcastReceiver = null
        }
    }

    /**
     * Проверяет доступность Google Play Services
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Any result other than SUCCESS, such as a required update, counts as unavailable.
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }
}
