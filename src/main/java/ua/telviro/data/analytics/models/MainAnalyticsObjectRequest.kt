/*
 * Carries a list of analytics events as one request object with a single events field.
 */
package ua.telviro.data.analytics.models

data class MainAnalyticsObjectRequest(
	val events: ArrayList<BaseAnalyticObject>,
)
