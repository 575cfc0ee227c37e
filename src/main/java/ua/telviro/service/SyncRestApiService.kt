/*
 * Handles campaign sync commands on the IntentService worker thread. The command type extra picks
 * the branch, and the request id and force-update extras are packed into parameters for the
 * campaign processor.
 */
package ua.telviro.service

import android.app.IntentService
import android.content.Intent

class SyncRestApiService : IntentService(TAG) {
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return

        val requestId = intent.getIntExtra("_request_id", 0)
        // A missing command type reads as -1, so it falls into the else branch and throws.
        val commandType = intent.getIntExtra(EXTRA_COMMAND_TYPE, -1)
        val helper = ProcessorHelper.getInstance(application)

        when (commandType) {
            COMMAND_TYPE_CAMPAIGN -> {
                val isForceUpdate = intent.getBooleanExtra("_force_update", false)
                val params = CampaignProcessor.CampaignParams(requestId, isForceUpdate)
                helper.campaignProcessor.execute(params)
            }

            else -> throw IllegalArgumentException("Unknown Command: $commandType")
        }
    }

    companion object {
        const val COMMAND_TYPE_CAMPAIGN = 1

        private const val TAG = "SyncRestApiService"
        /**
         * This key is built from the package name, so senders must use this same value.
         */
        val EXTRA_COMMAND_TYPE = SyncRestApiService::class.java.`package`?.name + ".COMMAND_TYPE_TYPE_EXTRA"
    }
}
