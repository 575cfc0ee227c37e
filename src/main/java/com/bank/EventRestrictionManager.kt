/*
 * Holds event restriction rules parsed from the app settings and answers which rule type applies
 * to an event parameter. updateRules reads the restrictive data setting as JSON, clears rules and
 * processEventNames, then refills them event by event. getMatchedRuleType scans a snapshot of
 * rules for a matching event and parameter. Both methods stop early when CrashReporter flags this
 * object, log ordinary exceptions and pass other throwables to CrashReporter.
 */
package com.bank

import android.util.Log

import androidx.annotation.RestrictTo

import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventRestrictionManager {
    @JvmField
    val TAG: String? = EventRestrictionManager::class.java.canonicalName

    /**
     * Rules that map event names to their restrictive parameters.
     */
    @JvmField
    val rules: ArrayList<Rule> = ArrayList()
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    /**
     * Restrictions for one event: restrictiveParams maps a parameter key to the rule type string
     * that getMatchedRuleType returns.
     */
    class Rule(
        var eventName: String,
        var restrictiveParams: HashMap<String, String>,
    )

    fun getMatchedRuleType(eventName: String?, paramKey: String?): String? {
        if (CrashReporter.isObjectCrashing(this)) {
            return null
        }
        try {
            // Iterates a copy, so rules changed while the loop runs do not disturb it. Example: a
            // rule for purchase with {email: 1} gives 1 for (purchase, email) and null for
            // (purchase, phone).
            val rulesCopy = ArrayList(rules)
            for (rule in rulesCopy) {
                if (rule != null && eventName == rule.eventName) {
                    for (ruleParamKey in rule.restrictiveParams.keys) {
                        if(paramKey == ruleParamKey) {
                            return rule.restrictiveParams[ruleParamKey]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
        }
        return null
    }

    fun updateRules() {
        if (CrashReporter.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings = AppSettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false) ?: return
            val restrictiveParamsString = appSettings.restrictiveDataSetting
            if(restrictiveParamsString.isNullOrEmpty()) {
                return
            }
            val restrictiveParams = JSONObject(restrictiveParamsString)
            rules.clear()
            processEventNames.clear()
            // Each top-level key is an event name whose value is an object, e.g. {purchase:
            // {restrictive_param: {email: 1}, process_event_name: ...}}. An event without
            // restrictive_param gets no rule.
            for (key in restrictiveParams.keys()) {
                val restrictiveParamJsonObj = restrictiveParams.getJSONObject(key)
                if (restrictiveParamJsonObj != null) {
                    val restrictiveParamJson = restrictiveParamJsonObj.optJSONObject("restrictive_param")
                    val eventName = key
                    val restrictiveParamsDict = HashMap<String, String>()
                    val rule = Rule(eventName, restrictiveParamsDict)
                    if (restrictiveParamJson != null) {
                        rule.restrictiveParams = JsonUtils.toStringMap(restrictiveParamJson)
                        rules.add(rule)
                    }
                    // Only the presence of process_event_name counts, not its value, and the event
                    // is recorded even when no rule was added for it.
                    if (restrictiveParamJsonObj.has("process_event_name")) {
                        processEventNames.add(eventName)
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "updateRules failed", e)
            return
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            return
        }
    }
}
