package ua.telviro.data.reviews

/**
 * One change to a list's rows, given as the kind of change, the first position and the number of
 * rows, so an adapter can send the matching range notification.
 */
data class RecyclerDataUpdate(
    @JvmField val type: Type,
    @JvmField val start: Int,
    @JvmField val count: Int
) {
    enum class Type {
        INSERTED,
        REMOVED,
        CHANGED
    }
}
