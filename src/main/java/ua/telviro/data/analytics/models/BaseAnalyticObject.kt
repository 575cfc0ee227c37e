/*
 * Holds the fields of one analytics event. toJson serializes it through a shared Gson instance
 * that registers AnalyticsAdapterFactory, so the @Transient params map is merged into the output
 * as top-level keys rather than dropped. timestamp is fixed at construction to the device time in
 * milliseconds minus the ServerDateTimeUtils correction, stored as a string.
 */
package ua.telviro.data.analytics.models

import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ua.telviro.utils.ServerDateTimeUtils

open class BaseAnalyticObject constructor(
	var id: Long? = null,
	val timestamp: String = (System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection()).toString(),
	val app: String = APP_ANDROID,
	val app_version: String = "13.13.3",
	var client_id: String? = null,
	var session_id: String? = null,
	var user_id: String? = null,

	var screen: String? = null,
	var event: String? = null,
	var breadcrumbs: List<String>? = null,
	var flags: HashMap<String, String>? = null,
	var method: String? = null,
	var product_list: String? = null,
	var product_list_filters: String? = null,
	var product_list_id: String? = null,
	var product_list_type: String? = null,
	var product_place: String? = null,
	var products: List<Product>? = null,

	var utm_campaign: String? = null,
	var utm_content: String? = null,
	var utm_medium: String? = null,
	var utm_source: String? = null,
	var utm_term: String? = null,

	var intent_url: String? = null,

	@Transient
	var params: HashMap<String, Any?> = HashMap(),
) {

	/**
	 * When flags is null, a new map seeded with newFlags becomes flags, and putAll then writes the
	 * same entries again. Otherwise newFlags overwrite matching keys. An empty newFlags leaves
	 * flags untouched, even when it is null.
	 */
	fun addFlags(newFlags: ImmutableMap<String, String>) {
		if(newFlags.isNotEmpty()) {
			val nonNullFlags = flags
				?: HashMap<String, String>(newFlags)
					.also {
						flags = it
					}
			nonNullFlags.putAll(newFlags)
		}
	}

	fun toJson(): String = gsonInstance.toJson(this)

	companion object {

		val gsonInstance: Gson = GsonBuilder()
			.registerTypeAdapterFactory(AnalyticsAdapterFactory())
			.disableHtmlEscaping()
			.create()

		fun createEmptyParams() = HashMap<String, Any?>()
	}
}

private const val APP_ANDROID = "app-android"
