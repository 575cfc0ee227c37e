/*
 * Builds chat analytics events from values stored on an AnalyticsScreen, putting the extra fields
 * in params. onChatSend reports a topic only if it is absent from previouslySentTopics. When it
 * reports, it also stores the updated list of sent topic ids in MKAnalytics global data under
 * CH_CHAT_TOPIC_ID.
 */
package ua.telviro.data.analytics.models

import ua.telviro.data.analytics.AnalyticsScreen
import ua.telviro.data.analytics.MKAnalytics

internal fun onChatList(screen: AnalyticsScreen): BaseAnalyticObject? {
	// Only an explicit true selects topic_back; a null or false value gives label.
	val place = if (screen.getValue<Boolean>("CH_CHAT_TOPIC_BACK") == true) {
		PARAM_PLACE_TOPIC_BACK
	} else PARAM_PLACE_LABEL
	return BaseAnalyticObject(
		event = EVENT_CHAT_LIST,
		params = hashMapOf(PARAM_PLACE to place),
	)
}

internal fun onChatSend(
	screen: AnalyticsScreen,
	previouslySentTopics: Collection<String>?
): BaseAnalyticObject? {
	// Without a topic id there is no event, and the global list stays unchanged.
	val topic = screen.getValue<String>("CH_CHAT_TOPIC_ID") ?: return null
	return if (previouslySentTopics.isNullOrEmpty()) {
		val topicList = arrayListOf(topic)
		MKAnalytics.get().putGlobalData(hashMapOf("CH_CHAT_TOPIC_ID" to topicList))
		BaseAnalyticObject(
			event = EVENT_CHAT_SEND,
			params = hashMapOf(PARAM_CHAT_TOPIC to topic)
		)
	} else {
		// A topic already sent is not reported again
		if (previouslySentTopics.contains(topic)) {
			null
		} else {
			// The new topic goes first, followed by the earlier ones. For example, previous [a, b]
			// with topic c stores [c, a, b].
			val topicList = arrayListOf(topic)
			topicList.addAll(previouslySentTopics)
			MKAnalytics.get().putGlobalData(hashMapOf("CH_CHAT_TOPIC_ID" to topicList))
			BaseAnalyticObject(
				event = EVENT_CHAT_SEND,
				params = hashMapOf(PARAM_CHAT_TOPIC to topic)
			)
		}
	}
}

internal fun onChatTopic(screen: AnalyticsScreen): BaseAnalyticObject? {
	val order = screen.getValue<Int>("CH_CHAT_PRODUCT_ID")
	val place = if (order == null) {
		PARAM_PLACE_LIST
	} else {
		// For example, product id 3 gives place "product_3".
		PARAM_PLACE_PRODUCT + order
	}
	return BaseAnalyticObject(
		event = EVENT_CHAT_OPEN,
		params = hashMapOf(PARAM_CHAT_TOPIC to screen.getValue<String>("CH_CHAT_TOPIC_ID").orEmpty(), PARAM_PLACE to place),
	)
}

private const val EVENT_CHAT_LIST = "chat_list"
private const val EVENT_CHAT_OPEN = "chat_open"
private const val EVENT_CHAT_SEND = "chat_send"

private const val PARAM_CHAT_TOPIC = "chat_topic"
private const val PARAM_PLACE = "place"
private const val PARAM_PLACE_LABEL = "label"
private const val PARAM_PLACE_LIST = "list"
private const val PARAM_PLACE_PRODUCT = "product_"
private const val PARAM_PLACE_TOPIC_BACK = "topic_back"
