/*
 * Holds one sale campaign in two forms: as Gson parses it from the REST response, and as MicroOrm
 * stores it in a campaigns table row through the @Column names. Fields that exist only in REST
 * (the dates, video, mods, payment methods and show filters) become column fields through
 * initializeLocal, which must run after parsing and before getContentValues. The getters that take
 * a Gson then read those column strings back into objects. equals and hashCode look only at the
 * column fields and the two REST dates, so two campaigns whose raw objects differ but whose JSON
 * copies match are equal. CampaignParcelable carries the whole object across a Parcel.
 */
package ua.telviro.data.rest.entities

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.chalup.microorm.annotations.Column
import org.parceler.Parcel
import ua.telviro.data.rest.entities.api2.Mods
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

@Parcel
open class Campaign : ICampaignsType {

    /**
     * Gson can use this constructor when it parses JSON, and CampaignParcelable.read uses it
     * before setting each field in turn.
     */
    constructor()

    /**
     * Reads a row of the campaigns table, filling the fields that carry a column name.
     */
    constructor(cursor: Cursor) {
        BaseCursor.fromCursor(cursor, this)
    }

    /**
     * The values of the fields that carry a column name, keyed by column, as stored in the
     * campaigns table.
     */
    fun getContentValues(): ContentValues = BaseCursor.getMicroOrmInstance().toContentValues(this)

    /**
     * This is the primary key column _id, and it is the first value that equals compares.
     */
    @SerializedName("id")
    @field:Column("_id")
    @JvmField
    var mId: Int = 0
    @SerializedName("discount")
    @field:Column("discount")
    @JvmField
    var mDiscount: Int = 0
    @SerializedName("name")
    @field:Column("name")
    @JvmField
    var mName: String? = ""
    @SerializedName("description")
    @field:Column("description")
    @JvmField
    var mDescription: String? = ""
    @SerializedName("now_image")
    @field:Column("baseImageUrl")
    @JvmField
    var mBaseImageUrl: String? = ""
    @SerializedName("code_name")
    @field:Column("codeName")
    @JvmField
    var mCodeName: String? = ""
    @SerializedName("tags")
    @field:Column("tags")
    @JvmField
    var mTags: String? = ""
    /**
     * This field is parsed from JSON and has no column of its own. initializeLocal derives
     * finishUtcTime (in seconds, with the time correction added) and both arrival times from it.
     */
    @SerializedName("finishes_at")
    @JvmField
    var mFinishUtcTimeRestAPI: Date? = null
    //json date
    @field:Column("finishUtcTime")
    @JvmField
    var mFinishUtcTimeLocal: Int = 0
    //unix time
    @SerializedName("starts_at")
    @JvmField
    var mStartUtcTimeRestAPI: Date? = null
    //json date
    @field:Column("startUtcTime")
    @JvmField
    var mStartUtcTimeLocal: Long = 0
    //unix time
    @field:Column("timeCorrection")
    @JvmField
    var mTimeCorrection: Long = 0
    /**
     * Holds wall-clock millis plus the time correction, taken at the last initializeLocal call.
     */
    @field:Column("updateTime")
    @JvmField
    var mUpdateTimeLocal: Long = 0
    /**
     * Holds epoch millis: the corrected finish time plus 3 days. getCampaignArrivalDate works out
     * the same span again instead of reading this field.
     */
    @field:Column("arriveTimeEarly")
    @JvmField
    var mArriveTimeEarly: Long = 0
    @field:Column("arriveTimeLate")
    @JvmField
    var mArriveTimeLate: Long = 0
    /**
     * This field is filled only from JSON. initializeLocal copies it as JSON text into videoDb, so
     * a Campaign built from a Cursor gets its video only through getVideo.
     */
    @SerializedName("video")
    @JvmField
    var video: Video? = null
    @field:Column("video")
    @JvmField
    var videoDb: String? = ""
    @SerializedName("url")
    @JvmField
    var url: String? = null

    @SerializedName("mods")
    @JvmField
    var mods: Mods? = null
    /**
     * Holds the JSON text of mods, written by initializeLocal and parsed back by getMods.
     */
    @field:Column("mods")
    @JvmField
    var modsDb: String? = ""
    @SerializedName("payment_methods")
    @JvmField
    var paymentMethods: ArrayList<Payment.PaymentMethod?>? = null
    /**
     * Holds the JSON text of paymentMethods, written by initializeLocal and parsed back by
     * getpaymentMethods.
     */
    @field:Column("paymentMethods")
    @JvmField
    var paymentMethodsDb: String? = ""
    /**
     * This flag has no column. When it is true, initializeLocal appends 'O' to mTags, and only
     * that tag reaches the table.
     */
    @SerializedName("is_full_outlet")
    @JvmField
    var isOutlet: Boolean = false
    @JvmField
    @SerializedName("show_filters")
    var mShowFiltersRestAPI: List<String?>? = null
    /**
     * Holds the JSON text of mShowFiltersRestAPI, parsed back by getShowFilters.
     */
    @field:Column("showFilters")
    @JvmField
    var mShowFiltersLocal: String? = ""



    /**
     * Returns null when videoDb is null or empty. Otherwise it parses the text, so the text null
     * that Gson writes for a missing video also comes back as null.
     */
    fun getVideo(gson: Gson): Video? {
        return if (TextUtils.isEmpty(videoDb)) null else gson.fromJson(videoDb, Video::class.java)
    }

    fun getpaymentMethods(gson: Gson): List<Payment.PaymentMethod?>? {
        // The TypeToken keeps the generic list type that erasure would drop, so Gson knows to
        // build PaymentMethod elements.
        return if (TextUtils.isEmpty(paymentMethodsDb)) null else gson.fromJson<List<Payment.PaymentMethod>>(paymentMethodsDb, object : TypeToken<ArrayList<Payment.PaymentMethod?>?>() {}.type)
    }

    fun getMods(gson: Gson): Mods? {
        return if (TextUtils.isEmpty(modsDb)) null else gson.fromJson(modsDb, Mods::class.java)
    }

    /**
     * The ArrayList<String> token works the same way as in getpaymentMethods. An empty or null
     * column gives null, not an empty list.
     */
    fun getShowFilters(gson: Gson): List<String>? {
        return if (TextUtils.isEmpty(mShowFiltersLocal)) null else gson.fromJson<List<String>>(mShowFiltersLocal, object : TypeToken<ArrayList<String>?>() {}.type)
    }

    val codeName: String?
        get() = mCodeName

    /**
     * Uses day.month.year for both ends, joined by " - ".
     */
    fun getCampaignArrivalDate(): String {
        return getCampaignArrivalDate("dd.MM.yyyy", " - ", "dd.MM.yyyy")
    }

    /**
     * The start date is the finish time plus 3 days, and the end date is the start plus 5 more
     * days; both are formatted in the zone from DeviceUtils.getUATimeZone. Example:
     * mFinishUtcTimeLocal 100000 gives a start of 100000000 + 259200000 = 359200000 ms and an end
     * of 359200000 + 432000000 = 791200000 ms.
     */
    fun getCampaignArrivalDate(startDateFormat: String, divider: String, endDateFormat: String): String {
        var startDateLong: Long = mFinishUtcTimeLocal * 1000L + TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
        // A value of 0 means initializeLocal has not set the column, so the REST date is used
        // instead, without the time correction. If that date is also null, the start stays at
        // epoch plus 3 days.
        if (mFinishUtcTimeLocal == 0) {
            mFinishUtcTimeRestAPI?.let {
                startDateLong = it.time + TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
            }
        }
        val endDigitalTime = startDateLong + TimeUnit.MILLISECONDS.convert(5, TimeUnit.DAYS)
        // Start and end may use different patterns, so each gets its own formatter with the same
        // zone and month names.
        var sdf = SimpleDateFormat(startDateFormat)
        sdf.timeZone = DeviceUtils.getUATimeZone()
        DateTimeUtils.setMonthNames(sdf)
        val startDateTime = sdf.format(startDateLong)
        sdf = SimpleDateFormat(endDateFormat)
        sdf.timeZone = DeviceUtils.getUATimeZone()
        DateTimeUtils.setMonthNames(sdf)
        return "$startDateTime$divider${sdf.format(endDigitalTime)}"
    }

    /**
     * Mixes the same 19 fields that equals compares, so equal campaigns hash alike. The xor with
     * ushr 32 folds each Long into an Int, the same way Long.hashCode does.
     */
    override fun hashCode(): Int {
        var result = videoDb?.hashCode() ?: 0
        result = 31 * result + (modsDb?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodsDb?.hashCode() ?: 0)
        result = 31 * result + (mShowFiltersLocal?.hashCode() ?: 0)
        result = 31 * result + mId
        result = 31 * result + (mName?.hashCode() ?: 0)
        result = 31 * result + (mDescription?.hashCode() ?: 0)
        result = 31 * result + mDiscount
        result = 31 * result + (mBaseImageUrl?.hashCode() ?: 0)
        result = 31 * result + (mCodeName?.hashCode() ?: 0)
        result = 31 * result + (mTags?.hashCode() ?: 0)
        result = 31 * result + (mFinishUtcTimeRestAPI?.hashCode()?:0)
        result = 31 * result + mFinishUtcTimeLocal
        result = 31 * result + (mStartUtcTimeRestAPI?.hashCode()?:0)
        result = 31 * result + (mStartUtcTimeLocal xor mStartUtcTimeLocal.ushr(32)).toInt()
        result = 31 * result + (mTimeCorrection xor mTimeCorrection.ushr(32)).toInt()
        result = 31 * result + (mUpdateTimeLocal xor mUpdateTimeLocal.ushr(32)).toInt()
        result = 31 * result + (mArriveTimeEarly xor mArriveTimeEarly.ushr(32)).toInt()
        result = 31 * result + (mArriveTimeLate xor mArriveTimeLate.ushr(32)).toInt()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain Campaign, even
        // when all fields match.
        if (other == null || javaClass != other.javaClass) return false

        val campaign = other as Campaign?

        if (mId != campaign!!.mId) return false
        if (mDiscount != campaign.mDiscount) return false
        if (mFinishUtcTimeLocal != campaign.mFinishUtcTimeLocal) return false
        if (mStartUtcTimeLocal != campaign.mStartUtcTimeLocal) return false
        if (mTimeCorrection != campaign.mTimeCorrection) return false
        if (mUpdateTimeLocal != campaign.mUpdateTimeLocal) return false
        if (mArriveTimeEarly != campaign.mArriveTimeEarly) return false
        if (mArriveTimeLate != campaign.mArriveTimeLate) return false
        if (videoDb != campaign.videoDb) return false
        if (modsDb != campaign.modsDb) return false
        if (paymentMethodsDb != campaign.paymentMethodsDb) return false
        if (mShowFiltersLocal != campaign.mShowFiltersLocal) return false
        if (mName != campaign.mName) return false
        if (mDescription != campaign.mDescription) return false
        if (mBaseImageUrl != campaign.mBaseImageUrl) return false
        if (mCodeName != campaign.mCodeName) return false
        if (mTags != campaign.mTags) return false
        if (mFinishUtcTimeRestAPI != campaign.mFinishUtcTimeRestAPI) return false
        return mStartUtcTimeRestAPI == campaign.mStartUtcTimeRestAPI
    }

    /**
     * TYPE_CAMPAIGN marks a campaign row; CampaignHeader uses TYPE_HEADER.
     */
    override val type: Int
        get() = ICampaignsType.TYPE_CAMPAIGN

    /**
     * Must run after Gson parsing and before getContentValues. Each call appends another 'O' to
     * mTags for an outlet campaign. Example: a finish time of 10000000 ms with a correction of
     * 2000 gives mFinishUtcTimeLocal 10002, mArriveTimeEarly 269202000 and mArriveTimeLate
     * 701202000.
     */
    fun initializeLocal(timeCorrection: Long, gson: Gson?) {

        mFinishUtcTimeRestAPI?.let {
            //calculate time
            val currentFinishDate = it.time + timeCorrection
            mFinishUtcTimeLocal = (currentFinishDate / 1000).toInt()
        }
        // The start is stored in seconds without the correction. mTimeCorrection is set only when
        // a start date exists.
        mStartUtcTimeRestAPI?.let {
            mStartUtcTimeLocal = it.time / 1000
            mTimeCorrection = timeCorrection
        }
        mFinishUtcTimeRestAPI?. let {
            // These values are in milliseconds (3 days = 259200000, 5 days = 432000000).
            mArriveTimeEarly = it.time + timeCorrection + TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)
            mArriveTimeLate = mArriveTimeEarly + TimeUnit.MILLISECONDS.convert(5, TimeUnit.DAYS)
        }
        mUpdateTimeLocal = System.currentTimeMillis() + timeCorrection
        if (isOutlet) mTags = mTags + 'O'
        // With a null gson, the four JSON columns keep their previous values. Gson writes a null
        // object as the text null.
        gson?.let {
            modsDb = it.toJson(mods)
            videoDb = it.toJson(video)
            paymentMethodsDb = it.toJson(paymentMethods)
            mShowFiltersLocal = it.toJson(mShowFiltersRestAPI)
        }
    }
}
