/*
 * AnalyticsData for a named list. The name is stored under "CH_LIST_NAME", and a reset event
 * clears the item and last-items event maps instead of being recorded.
 */
package ua.telviro.data.analytics

class AnalyticsList(recordId: String?, parent: AnalyticsData?, val listName: String, data: Map<String, Any>?) :
        AnalyticsData(recordId, parent, data) {

    init {
        // Runs after the superclass init, so it overrides any "CH_LIST_NAME" passed in data.
        this.data["CH_LIST_NAME"] = listName
    }

    override fun addEvent(event: EventType?, eventId: String?, target: AnalyticsData?): AnalyticsData? {
        if (event == EventType.VIEW_LIST_ITEM_RESET) {
            pushEvents.remove(EventType.VIEW_LIST_ITEM)
            pushEvents.remove(EventType.VIEW_LIST_LAST_ITEMS)
            return null
        }
        return super.addEvent(event, eventId, target)
    }
}
