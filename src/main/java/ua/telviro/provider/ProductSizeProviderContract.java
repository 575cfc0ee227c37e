/*
 * Describes the "sizes" table: its name, content URI, column-name constants and, through
 * getColumns, the column set that ProviderDbHelper turns into its CREATE TABLE statement. That set
 * is taken from the keys and value types of a default ProductSize's content values and is cached
 * statically on first use.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Set;

import ua.telviro.data.rest.entities.ProductSize;

public final class ProductSizeProviderContract extends BaseProviderContract {

    private static ContentValues sColumnValues;
    public static final String TABLE_NAME = "sizes";

    public static final Uri CONTENT_URI = Uri.parse("content://ua.telviro.provider/" + TABLE_NAME);


    public static interface Columns {
        public static final String ID = BaseColumns._ID;
            public static final String AVAILABILITY = "availability";
            public static final String CAMPAIGN_ID ="campaignId";
            public static final String CATEGORY_ID ="categoryId";
            public static final String FILTER_TAG = "filterTag";
            public static final String VALUE = "value";

    }


    private static ContentValues getColumnValues(){
        if(sColumnValues == null){
            // Built on first call and then shared by every instance; each value must be a non-null
            // Integer, Long, String or Float, or ProviderDbHelper.getType throws.
            sColumnValues = new ProductSize().getContentValues();

        }
        return sColumnValues;
    }

    @Override
    public ContentValues getColumns() {
        return getColumnValues();
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the cached column names as an array, which suits a full query projection.
     */
    public static String[] getFieldsAsString(){
        Set<String> keySet = getColumnValues().keySet();
        return keySet.toArray(new String[keySet.size()]);
    }
}
