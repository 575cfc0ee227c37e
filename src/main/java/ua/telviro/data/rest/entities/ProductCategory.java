/*
 * Category entity read from the API, stored as a database row and parcelled through Parceler. The
 * parent category, campaign and filter tag exist only locally, and initializeLocal sets them
 * before storage.
 */
package ua.telviro.data.rest.entities;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.chalup.microorm.annotations.Column;
import org.parceler.Parcel;

@Parcel
public class ProductCategory extends BaseCursor {

    @SerializedName("id")
    @Column("_id")
    public int mId;

    @SerializedName("name")
    @Column("name")
    public String mName = "";

    /**
     * Local-only parent link, set by initializeLocal and not by the API.
     */
    @Column("parentCategoryId")
    public int mParentCategoryIdLocal;

    @Column("campaignId")
    public int mCampaignIdLocal;

    @SerializedName("outlet_image")
    @Column("outlet_image")
    public String mOutletImageUrl = "";

    @Column("filterTag")
    public String mFilterTag = "";

    public static List<ProductCategory> listFromCursor(Cursor c) {
        return BaseCursor.getMicroOrmInstance().listFromCursor(c, ProductCategory.class);
    }

    /**
     * Stamps the local-only columns, including the parent link, that the API does not send.
     */
    public void initializeLocal(int campaignId, int parentCategoryId, String filterTag) {
        mCampaignIdLocal = campaignId;
        mParentCategoryIdLocal = parentCategoryId;
        mFilterTag = filterTag;
    }

    public ProductCategory(Cursor c) {
        super();
        fromCursor(c, this);
    }

    public ProductCategory() {
        super();
    }
}
