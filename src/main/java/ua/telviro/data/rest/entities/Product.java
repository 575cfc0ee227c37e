/*
 * Product entity that Gson reads from the REST API, MicroOrm maps to and from database rows, and
 * Parceler parcels. Fields marked only with @Column exist only in the database, and
 * initializeLocal fills them before a product is stored. Availability arrives from the API as a
 * boolean and is stored locally as 0 or 1.
 */
package ua.telviro.data.rest.entities;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.chalup.microorm.annotations.Column;
import org.parceler.Parcel;

@Parcel
public class Product extends BaseCursor {

    /**
     * Stock statuses paired with the exact strings that getStatus compares against.
     */
    public enum Status {
        AVAILABLE("Available"),
        RESERVED("Reserved"),
        SOLD("Sold"),
        RECOMEND("Recomend");

        private final String mName;

        Status(String name) {
            mName = name;
        }

        public String getJsonName() {
            return mName;
        }
    }

    @SerializedName("uuid")
    @Column("uuid")
    public String mUuid = "";

    /**
     * The API id also serves as the row's _id column.
     */
    @SerializedName("id")
    @Column("_id")
    public int mId = 0;

    @SerializedName("name")
    @Column("name")
    public String mName = "";

    @SerializedName("brand")
    @Column("brand")
    public String mBrand = "";

    @SerializedName("currentPrice")
    @Column("currentPrice")
    public float mCurrentPrice = 0f;

    @SerializedName("oldPrice")
    @Column("oldPrice")
    public float mOldPrice = 0f;

    @SerializedName("imageUrl")
    @Column("imageUrl")
    public String mImageUrl = "";

    @SerializedName("stockStatus")
    @Column("stockStatus")
    public String mStockStatus = "";

    /**
     * Set only from JSON and never stored as a column; initializeLocal copies it into
     * mIsAvailableLocal.
     */
    @SerializedName("isAvailable")
    public boolean mIsAvailableRestAPI = false;

    /**
     * Database form of availability: 1 for available, 0 for not.
     */
    @Column("isAvailable")
    public int mIsAvailableLocal;

    @Column("sizeIds")
    public String mSizeIdsLocal = "";

    @Column("categoryId")
    public int mCategoryIdLocal;

    @Column("campaignId")
    public int mCampaignIdLocal;

    @Column("updateTime")
    public long mUpdateTimeLocal;

    @Column("filterTag")
    public String mFilterTag = "";

    /**
     * Matching is exact and case-sensitive. RECOMEND is never returned, and null or any unknown
     * string falls to SOLD; for example, "available" gives SOLD.
     */
    public static Status getStatus(String value) {
        Status stockStatus;
        if (Status.AVAILABLE.getJsonName().equals(value)) {
            stockStatus = Status.AVAILABLE;
        } else if (Status.RESERVED.getJsonName().equals(value)) {
            stockStatus = Status.RESERVED;
        } else if (Status.SOLD.getJsonName().equals(value)) {
            stockStatus = Status.SOLD;
        } else {
            stockStatus = Status.SOLD;
        }
        return stockStatus;
    }

    public static List<Product> listFromCursor(Cursor c) {
        return BaseCursor.getMicroOrmInstance().listFromCursor(c, Product.class);
    }

    /**
     * The time correction is added to the current time: passing 60000 gives an update time one
     * minute from now.
     */
    public void initializeLocal(long timeCorrection, int campaignId, int categoryId, String filterTag) {
        mCampaignIdLocal = campaignId;
        mCategoryIdLocal = categoryId;
        mFilterTag = filterTag;
        // Copies the API boolean into the stored int, so it must run after Gson has filled
        // mIsAvailableRestAPI.
        mIsAvailableLocal = mIsAvailableRestAPI ? 1 : 0;
        mUpdateTimeLocal = System.currentTimeMillis() + timeCorrection;
    }

    public Product(Cursor c) {
        super();
        fromCursor(c, this);
    }

    /**
     * Product$$Parcelable.read creates products through this constructor before filling their
     * fields.
     */
    public Product() {
        super();
    }
}
