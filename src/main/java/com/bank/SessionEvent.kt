package com.bank

/**
 * Событие начала сессии
 */
class SessionEvent(
    /** Данные сессии / Session data */
    val sessionData: SessionDetails,
    /** Информация о приложении / Application information */
    val applicationInfo: AppInfo,
) {

    /**
     * Переопределение equals для сравнения объектов
     * / Override equals for object comparison
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false

        // Equality uses only the two fields; the event type is the same for every instance.
        return sessionData == other.sessionData &&
            applicationInfo == other.applicationInfo
    }

    /**
     * Переопределение hashCode для корректной работы в коллекциях
     * / Override hashCode for proper work in collections
     */
    override fun hashCode(): Int {
        // The constant event type seeds the hash, so it stays consistent with equals while
        // differing from a hash of the fields alone.
        var result = EventType2.SESSION_START.hashCode()
        result = 31 * result + sessionData.hashCode()
        result = 31 * result + applicationInfo.hashCode()
        return result
    }

    /**
     * Переопределение toString для удобного отображения
     * / Override toString for convenient display
     */
    override fun toString(): String {
        return "SessionEvent(eventType=${EventType2.SESSION_START}, sessionData=$sessionData, applicationInfo=$applicationInfo)"
    }
}
