package ua.telviro.service

import android.app.Application
import android.content.Intent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts the sync service's commands from the screens; each request gets its own id, which the
 * result events carry back.
 */
@Singleton
class ServiceHelper @Inject constructor(private val application: Application) {

    private val requestCounter = AtomicInteger()

    fun requestCampaigns(): Int = startCampaignsRequest(false)

    fun requestCampaignsForceUpdate(): Int = startCampaignsRequest(true)

    private fun startCampaignsRequest(isForceUpdate: Boolean): Int {
        val requestId = requestCounter.incrementAndGet()
        val intent = Intent(application, SyncRestApiService::class.java)
        intent.putExtra("_request_id", requestId)
        intent.putExtra(SyncRestApiService.EXTRA_COMMAND_TYPE, SyncRestApiService.COMMAND_TYPE_CAMPAIGN)
        intent.putExtra("_force_update", isForceUpdate)
        application.startService(intent)
        return requestId
    }
}
