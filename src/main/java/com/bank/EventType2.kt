package com.bank

/** Type of event. */
internal enum class EventType2(private val number: Int) : wY0 {
    /**
     * Number 0 marks an event of unknown type.
     */
    EVENT_TYPE_UNKNOWN(0),

    /** Session related events. */
    SESSION_START(1);

    /**
     * Returns the fixed number given to each constant.
     */
    override fun getNumber(): Int {
        return number
    }
}
