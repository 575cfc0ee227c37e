/*
 * Holds deprecated event names and the deprecated parameters of other events for the whole
 * process. loadDeprecatedEvents fills these from the app settings JSON, and removeDeprecatedEvents
 * strips listed events from a batch. Both methods return early when CrashShield.isReported is
 * true, and they hand unexpected throwables to CrashShield.reportCrash. Events are removed only
 * while filterEnabled is true, and nothing in this object sets it.
 */
package com.bank

import androidx.annotation.RestrictTo
import org.json.JSONObject

/**
 * Drops app events whose names are marked as deprecated in the fetched app settings and keeps
 * the deprecated parameters listed for the remaining events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventsManager {
    @JvmField
    var filterEnabled = false
    @JvmField
    val deprecatedEvents: ArrayList<DeprecatedEvent> = ArrayList()
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShield.isReported(DeprecatedEventsManager::class.java)) return
        try {
            if (!filterEnabled) return
            // Removing through the iterator lets the list change while it is walked; calling
            // events.remove inside the loop would throw ConcurrentModificationException.
            val it = events.iterator()
            while (it.hasNext()) {
                val event = it.next()
                // For example, events A, B, A with deprecatedEventNames {A} leave only B in the
                // list.
                if (deprecatedEventNames.contains(event.eventName)) it.remove()
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(DeprecatedEventsManager::class.java, e)
        }
    }

    /**
     * Only one load runs at a time, but removeDeprecatedEvents is not synchronized and may read
     * the collections during a load.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isReported(this)) return
        try {
            // With no settings for the current app id, both collections keep their earlier
            // contents.
            val settings = AppSettingsManager.getAppSettings(TaskExecutor.getAppId(), false)
                ?: return
            val deprecatedEvents: String? = settings.deprecatedEventsSetting
            // A null or empty setting also leaves both collections unchanged.
            if (!deprecatedEvents.isNullOrEmpty()) {
                val deprecatedEventsJson = JSONObject(deprecatedEvents)
                // Only the parameter list is cleared, so deprecatedEventNames keeps names from
                // every earlier load.
                this.deprecatedEvents.clear()
                val eventNames = deprecatedEventsJson.keys()
                while (eventNames.hasNext()) {
                    val eventName = eventNames.next()
                    // getJSONObject throws JSONException when a value is not an object. The
                    // Exception catch then ends the load and keeps the entries already added.
                    val objectForGivenEventName = deprecatedEventsJson.getJSONObject(eventName)
                        ?: continue
                    // optBoolean gives false when the flag is missing, so such an entry is read as
                    // a parameter list.
                    val isDeprecatedEvent = objectForGivenEventName.optBoolean("is_deprecated_event")
                    if (isDeprecatedEvent) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        // If it is not deprecated event, we will read deprecated params
                        val params = objectForGivenEventName.optJSONArray("deprecated_param")
                        val deprecatedParams = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent().apply {
                            this.eventName = eventName
                            this.deprecatedParams = deprecatedParams
                        }
                        // params == null means there is no deprecated param for this event
                        if (params != null) {
                            // Replaces the empty default list with the array's contents.
                            deprecatedEvent.deprecatedParams = AppInitializer.jsonArrayToList(params)
                        }
                        this.deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            /* swallow */
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
        }
    }

    /**
     * Pairs an event name with its deprecated parameter names; loadDeprecatedEvents sets both
     * lateinit fields right after construction.
     */
    class DeprecatedEvent {
        lateinit var eventName: String
        lateinit var deprecatedParams: ArrayList<String>
    }
}
