/*
 * AnalyticsData for one list row. It stores its index under "CH_INDEX" and sends item-view events
 * to its parent list, so views of all rows collect in the parent's event maps, keyed by event id.
 */
package ua.telviro.data.analytics

class AnalyticsListItem(recordId: String?, parent: AnalyticsData?, itemIndex: Int, data: Map<String, Any>?) :
        AnalyticsData(recordId, parent, data) {

    val index: Int?

    init {
        this.data["CH_INDEX"] = itemIndex
        index = itemIndex
    }

    override fun addEvent(event: EventType?, eventId: String?, target: AnalyticsData?): AnalyticsData? {
        if (event == EventType.VIEW_LIST_ITEM_RESET) {
            pushEvents.remove(EventType.VIEW_LIST_ITEM)
            pushEvents.remove(EventType.VIEW_LIST_LAST_ITEMS)
            parentData?.apply {
                if (eventId != null) {
                    // getEventsOrEmpty returns the parent's stored map, so this removes the entry
                    // from the parent itself. Without an eventId the parent is left unchanged.
                    getEventsOrEmpty(EventType.VIEW_LIST_ITEM).remove(eventId)
                    getEventsOrEmpty(EventType.VIEW_LIST_LAST_ITEMS).remove(eventId)
                }
            }
            return null
        } else if (event == EventType.VIEW_LIST_ITEM || event == EventType.VIEW_LIST_LAST_ITEMS) {
            // By default a snapshot of this item is stored in the parent. With no parent, or a
            // duplicate id in the parent, the result is null.
            return parentData?.addEvent(event, eventId, target ?: AnalyticsData(this))
        } else {
            return super.addEvent(event, eventId, target)
        }
    }
}
