/*
 * Forms a tree of analytics nodes. Each node holds a key-value map, child records keyed by record
 * id, a parent link and, per EventType, a map of event snapshots that are themselves
 * AnalyticsData. addEvent stores a copy of the node, or a given target, under an event id that
 * defaults to a running counter, and rejects a duplicate id. The private copy constructor serves
 * both the public copy and export. A copy drops the record id, and also drops the parent when the
 * copied node is an AnalyticsScreen; export keeps both.
 */
package ua.telviro.data.analytics

import ua.telviro.utils.LimitSizeHashMap

open class AnalyticsData(recordId: String?, parent: AnalyticsData?, data: Map<String, Any?>?) {
    @JvmField
    val data: MutableMap<String, Any?>

    @JvmField
    val recordItems: MutableMap<String, AnalyticsData>

    @JvmField
    val pushEvents: MutableMap<EventType, LimitSizeHashMap<String, AnalyticsData>>

    @JvmField
    var record: String? = null

    var timestamp: Long = 0
        private set

    @JvmField
    var parentData: AnalyticsData? = null

    private var eventCount: Int = 0

    constructor(copyData: AnalyticsData) : this(copyData, false)

    /**
     * recordItems is not copied. The data and event maps are copied entry by entry, so the event
     * snapshots stay shared. Each event map is rebuilt with PARENT_MAX_SIZE (10), not the MAX_SIZE
     * (500) that addEvent uses.
     */
    private constructor(copyData: AnalyticsData, exportOrCopy: Boolean) : this(null, null, null) {
        this.record = if (exportOrCopy) copyData.record else null
        this.timestamp = copyData.timestamp
        this.eventCount = copyData.eventCount
        // The parent chain is copied recursively with the same flag. The copies are plain
        // AnalyticsData, so a later copy no longer sees the AnalyticsScreen class.
        this.parentData = if (copyData.parentData != null && (exportOrCopy || copyData.javaClass != AnalyticsScreen::class.java)) AnalyticsData(copyData.parentData!!, exportOrCopy) else null
        this.data.putAll(copyData.data)

        for ((key, value) in copyData.pushEvents) {
            val sValue = LimitSizeHashMap<String, AnalyticsData>(AnalyticsData.PARENT_MAX_SIZE)
            sValue.putAll(value)
            pushEvents[key] = sValue
        }
    }

    /**
     * Runs for every constructor, including the private copy, whose body then overwrites record,
     * timestamp and parentData.
     */
    init {
        this.data = HashMap()
        recordItems = HashMap()
        this.pushEvents = HashMap()
        this.record = recordId
        this.parentData = parent
        this.timestamp = System.currentTimeMillis()
        if (data != null) {
            for ((key1, value1) in data.entries) {
                // null keys and values are skipped
                val key = key1 ?: continue
                val value = value1 ?: continue
                this.data[key] = value
            }
        }
    }

    fun addEvent(event: EventType?): AnalyticsData? {
        return addEvent(event, null, null)
    }

    open fun addEvent(event: EventType?, eventId: String?, target: AnalyticsData?): AnalyticsData? {
        if (event != null && event != EventType.NONE) {
            var name = eventId
            // The counter is shared by all event types on this node. After two events of any type,
            // the next default id is "2".
            if (name == null) name = this.eventCount.toString()
            var eventPushes: LimitSizeHashMap<String, AnalyticsData>? = pushEvents[event] as LimitSizeHashMap<String, AnalyticsData>?
            if (eventPushes == null) {
                eventPushes = LimitSizeHashMap(AnalyticsData.MAX_SIZE)
            } else if (eventPushes.containsKey(name)) {
                // A duplicate id returns null and leaves the counter and the map unchanged.
                return null
            }
            // The default snapshot is a copy of this node, so it carries no record id.
            val analyticsData = target ?: AnalyticsData(this)
            eventPushes[name] = analyticsData
            this.pushEvents[event] = eventPushes
            ++this.eventCount
            return analyticsData
        }
        return null
    }

    fun addRecord(analyticsData: AnalyticsData) {
        analyticsData.record?.let {
            recordItems[it] = analyticsData
        }
    }

    fun export(): AnalyticsData {
        return AnalyticsData(this, true)
    }

    /**
     * When a map exists, the stored map itself is returned, so removals through it change this
     * node. Otherwise a new map is returned that is not attached to the node.
     */
    fun getEventsOrEmpty(event: EventType?): LinkedHashMap<String, AnalyticsData> {
        var events: LinkedHashMap<String, AnalyticsData>? = pushEvents[event]
        if (events == null) {
            events = LinkedHashMap<String, AnalyticsData>()
        }
        return events
    }

    fun getLastEvent(event: EventType?): AnalyticsData? {
        return getLastOrPreviousEvent(event, false)
    }

    /**
     * Walks every value in the map's iteration order. The previous event is the second-to-last
     * one, and it is null when fewer than two events exist.
     */
    fun getLastOrPreviousEvent(event: EventType?, returnPrevious: Boolean): AnalyticsData? {
        val events = pushEvents[event]
        var lastData: AnalyticsData? = null
        var previousData: AnalyticsData? = null
        if (events != null && !events.isEmpty()) {
            for (data in events.values) {
                previousData = lastData
                lastData = data
            }
        }
        return if (returnPrevious) previousData else lastData
    }

    /**
     * Looks up key.toString(), so 5 and "5" reach the same entry.
     */
    fun <T> getValue(key: Any?): T? {
        return MKAnalytics.safeCast<T>(if (key == null) null else this.data[key.toString()])
    }

    companion object {
        private val MAX_SIZE = 500
        private val PARENT_MAX_SIZE = 10
    }
}
