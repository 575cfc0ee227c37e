/*
 * Runs as a Runnable that fetches whether auto event setup is enabled for this app and stores the
 * answer. The fetch happens only when auto logging is on, the app settings allow auto events and
 * the device yields an advertiser id. It sends a GraphRequest on path "app" and saves the returned
 * flag with the constructor's timestamp. It then clears isFetchingAutoEventSetup. Any Throwable is
 * handed to CrashShield.
 */
package com.bank

import android.os.Bundle
import com.facebook.GraphRequest

/** @suppress */
internal class AutoEventSetupFetcher(private val timestamp: Long) : Runnable {
  override fun run() {
    // Does nothing while CrashShield reports EventSettingsManager as crashing.
    if (CrashShield.isObjectCrashing(EventSettingsManager::class.java)) {
      return
    }
    try {
      if (EventSettingsManager.autoLoggingSetting.isEnabled()) {
        val appId: String? = TaskExecutor.applicationId()
        val settingsForApp: MetricConfig? = AppSettingsManager.querySettings(appId, false)
        if (settingsForApp != null && settingsForApp.autoEventsEnabled) {
          val context = TaskExecutor.applicationContext()
          val androidAdIdManager = AdvertisingIdentifiers
          val advertisingIdClient = androidAdIdManager.fromContext(context)
          val advertiserId: String? = advertisingIdClient?.getAdvertiserId()
          // Without an advertiser id no request is made, and the stored setting stays as it was.
          if (advertiserId != null) {
            val parameters = Bundle()
            parameters.putString("advertiser_id", advertiserId)
            parameters.putString("fields", "auto_event_setup_enabled")
            val graphApi = GraphRequest
            val graphRequest =
              graphApi.newGraphPathRequest(null, "app", null)
            graphRequest.parameters = parameters
            val response = graphRequest.executeAndWait()
            val responseJSONObject = response.jsonObject
            if (responseJSONObject != null) {
              val state = EventSettingsManager.autoEventSetupSetting
              // A response that lacks the field stores false.
              state.value = responseJSONObject.optBoolean("auto_event_setup_enabled", false)
              state.lastTimestamp = timestamp
              EventSettingsManager.saveSetting(state)
            }
          }
        }
      }
      // Reached on every path that does not throw, including those where a check above skipped the
      // request.
      EventSettingsManager.isFetchingAutoEventSetup.set(false)
    } catch (t: Throwable) {
      CrashShield.reportCrash(EventSettingsManager::class.java, t)
    }
  }

}
