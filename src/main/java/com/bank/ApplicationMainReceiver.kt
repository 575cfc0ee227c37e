/*
 * Receives SMS Retriever broadcasts and, when the status reports success, hands the message text
 * to the injected broadcast repository on a background coroutine. Any other action, a failed
 * status or a missing message is ignored.
 */
package com.bank

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bank.domain.repository.ApplicationBroadcastRepository
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApplicationMainReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily through Koin, so the lookup happens only when a successful SMS broadcast
     * first needs it.
     */
    private val repository: ApplicationBroadcastRepository by inject()

    override fun onReceive(context: Context?, intent: Intent?) {

        when (intent?.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent?.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    message?.let {
                        // Publishing runs in a new Default-dispatcher scope so onReceive returns
                        // at once; that scope is not tied to the receiver's lifetime.
                        CoroutineScope(Dispatchers.Default).launch {
                            repository.publishSmsBroadcast(it)
                        }
                    }
                }
            }
        }

    }

}
