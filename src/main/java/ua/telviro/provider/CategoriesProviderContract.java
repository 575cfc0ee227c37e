/*
 * Describes the categories table: its content URI, its column name constants, and a statically
 * cached column set taken from a ProductCategory's content values.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Set;

import ua.telviro.data.rest.entities.ProductCategory;

public final class CategoriesProviderContract extends BaseProviderContract {

    public static final String TABLE_NAME = "categories";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    public interface Columns {
        public static final String ID = "_id";
        public static final String PARENT_CATEGORY_ID = "parentCategoryId";
        public static final String CAMPAIGN_ID = "campaignId";
        public static final String NAME = "name";
        public static final String FILTER_TAG = "filterTag";
        /**
         * The stored column name is outlet_image, which differs in form from the constant's name.
         */
        public static final String OUTLET_IMAGE_URL = "outlet_image";
    }

    private static ContentValues sColumnValues;

    /**
     * Filled on the first call and shared by getColumns and getFieldsAsString afterwards.
     */
    private static ContentValues getColumnValues() {
        if (sColumnValues == null) {
            sColumnValues = new ProductCategory().getContentValues();
        }
        return sColumnValues;
    }

    /**
     * Lists the cached keys in key-set order for use as a projection.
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
