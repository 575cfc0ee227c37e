/*
 * Holds one product size, parsed from JSON by Gson and read from or written to a local database
 * row through MicroOrm. Only id and value carry both a JSON name and a column name; availability,
 * campaign, category and filter tag map to columns only.
 */
package ua.telviro.data.rest.entities;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.chalup.microorm.annotations.Column;

public class ProductSize extends BaseCursor {
    @SerializedName("id")@Column("_id") public int mId = 0;
    @SerializedName("value")@Column("value") public String mName = "";
    @Column("availability") public int mAvailability;
    @Column("campaignId") public int mCampaignIdLocal;
    @Column("categoryId") public int mCategoryIdLocal;
    @Column("filterTag") public String mFilterTag = "";

    public ProductSize() {
    }

    /**
     * Set campaign, category and filtertag for correct db insert
     */
    public void initializeLocal(int campaignIdLocal, int categoryIdLocal, String filterTag){
        mCampaignIdLocal = campaignIdLocal;
        mCategoryIdLocal = categoryIdLocal;
        mFilterTag = filterTag;
    }

    /**
     * Maps every row of the cursor to a new ProductSize through the shared MicroOrm instance.
     */
    public static List<ProductSize> listFromCursor(Cursor cursor) {
        return BaseCursor.getMicroOrmInstance().listFromCursor(cursor, ProductSize.class);
    }

    /**
     * Fills this instance's annotated fields from the cursor's current row.
     */
    public ProductSize(Cursor cursor) {
        BaseCursor.fromCursor(cursor, this);
    }
}
