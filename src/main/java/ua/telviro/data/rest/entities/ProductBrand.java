/*
 * Brand entry read from the API and stored as a database row. The campaign, category and filter
 * tag are added locally before storage.
 */
package ua.telviro.data.rest.entities;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.chalup.microorm.annotations.Column;

public class ProductBrand extends BaseCursor {

    /**
     * Unlike Product and ProductCategory, the id here is a string.
     */
    @SerializedName("id")
    @Column("_id")
    public String mId = "";

    @SerializedName("name")
    @Column("name")
    public String mName = "";

    @Column("categoryId")
    public int mCategoryIdLocal;

    @Column("campaignId")
    public int mCampaignIdLocal;

    @Column("filterTag")
    public String mFilterTag = "";

    public static List<ProductBrand> listFromCursor(Cursor c) {
        return BaseCursor.getMicroOrmInstance().listFromCursor(c, ProductBrand.class);
    }

    /**
     * Stamps the local-only columns that the API does not send.
     */
    public void initializeLocal(int campaignId, int categoryId, String filterTag) {
        mCampaignIdLocal = campaignId;
        mCategoryIdLocal = categoryId;
        mFilterTag = filterTag;
    }

    public ProductBrand(Cursor c) {
        super();
        fromCursor(c, this);
    }

    public ProductBrand() {
        super();
    }
}
