/*
 * Holds a record id and a parent record id, can be parceled through Parceler, and bases equality
 * and hashing on both values.
 */
package ua.telviro.data.analytics

import org.parceler.Parcel

@Parcel
class AnalyticsDataRecorder : AnalyticsRecordData {
    @JvmField
    var mRecord: String? = null
    @JvmField
    var mParentRecord: String? = null

    override fun getParent(): String? = mParentRecord

    override fun setParent(parent: String?) {
        mParentRecord = parent
    }

    override val record: String?
        get() = mRecord

    constructor(parentRecord: String?) {
        this.mParentRecord = parentRecord
    }

    constructor()

    // returns the value that was set
    override fun setRecord(record: String?): String? {
        mRecord = record
        return record
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so an instance of a subclass never equals one of this class.
        if (other == null || other.javaClass != AnalyticsDataRecorder::class.java) {
            return false
        }
        other as AnalyticsDataRecorder
        if (this.getParent() != other.getParent()) {
            return false
        }
        return (this.record == other.record)
    }

    override fun hashCode(): Int {
        val parentHashCode = (this.getParent()?.hashCode() ?: 0)
        // Nulls hash as 0. For example, parent "a" (hash 97) with a null record gives 97 * 31 =
        // 3007.
        return (parentHashCode * 31) + (this.record?.hashCode() ?: 0)
    }
}
