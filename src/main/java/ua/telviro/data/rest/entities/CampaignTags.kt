/*
 * Holds one menu tag row. Gson maps it from JSON, and MicroOrm maps it to and from a database
 * table through the @Column names. listFromCursor turns the rows of a cursor into instances, and
 * equals and hashCode cover all six fields.
 */
package ua.telviro.data.rest.entities

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.annotations.SerializedName
import org.chalup.microorm.annotations.Column

open class CampaignTags {

    @SerializedName("_id")
    @field:Column("_id")
    @JvmField var mId: String = ""
    @SerializedName("name")
    @field:Column("name")
    @JvmField var mName: String = ""
    @SerializedName("tags")
    @field:Column("tags")
    @JvmField var mTags: String = ""
    @SerializedName("filters")
    @field:Column("filters")
    @JvmField var mFilters: String = ""
    /**
     * The JSON key is filterId, but the column is filter_id.
     */
    @SerializedName("filterId")
    @field:Column("filter_id")
    @JvmField var mFilterId: String = ""
    @SerializedName("url")
    @field:Column("url")
    @JvmField var mUrl: String = ""

    /**
     * Uses the same six fields that equals compares, so equal rows hash alike. The fields default
     * to empty strings and are declared non-null.
     */
    override fun hashCode(): Int {
        var result = mId.hashCode()
        result = 31 * result + mName.hashCode()
        result = 31 * result + mTags.hashCode()
        result = 31 * result + mFilters.hashCode()
        result = 31 * result + mFilterId.hashCode()
        result = 31 * result + mUrl.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as CampaignTags?

        if (mId != that!!.mId) return false
        if (mName != that.mName) return false
        if (mTags != that.mTags) return false
        if (mFilters != that.mFilters) return false
        if (mFilterId != that.mFilterId) return false
        return mUrl == that.mUrl
    }

    /**
     * The values of the fields that carry a column name, keyed by column.
     */
    fun getContentValues(): ContentValues = BaseCursor.getMicroOrmInstance().toContentValues(this)

    companion object {
        // @JvmStatic lets Java code call this as CampaignTags.listFromCursor without going through
        // Companion.
        @JvmStatic
        fun listFromCursor(cursor: Cursor): List<CampaignTags> =
            BaseCursor.getMicroOrmInstance().listFromCursor(cursor, CampaignTags::class.java)
    }
}
