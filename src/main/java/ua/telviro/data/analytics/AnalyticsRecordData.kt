/*
 * Contract for an object that holds an analytics record id and a parent record id.
 */
package ua.telviro.data.analytics

interface AnalyticsRecordData {
    val record: String?

    fun setRecord(newRecord: String?): String?

    fun getParent(): String?

    fun setParent(parent: String?)
}
