/*
 * Describes the brands table: its content URI, its column name constants, and a column set taken
 * from a ProductBrand's content values and cached in a static field on first use.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Set;

import ua.telviro.data.rest.entities.ProductBrand;

public final class BrandsProviderContract extends BaseProviderContract {

    public static final String TABLE_NAME = "brands";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    public interface Columns {
        public static final String ID = "_id";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CAMPAIGN_ID = "campaignId";
        public static final String NAME = "name";
        public static final String FILTER_TAG = "filterTag";
    }

    private static ContentValues sColumnValues;

    /**
     * Built once from an empty ProductBrand and reused by getColumns and getFieldsAsString.
     */
    private static ContentValues getColumnValues() {
        if (sColumnValues == null) {
            sColumnValues = new ProductBrand().getContentValues();
        }
        return sColumnValues;
    }

    /**
     * The key names are whatever ProductBrand writes, not the Columns constants, and their order
     * follows the ContentValues key set.
     */
    public static String[] getFieldsAsString() {
        ContentValues values = getColumnValues();
        Set<String> keys = values.keySet();
        return keys.toArray(new String[keys.size()]);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public ContentValues getColumns() {
        return getColumnValues();
    }

}
