/*
 * Describes the "products" table: its name, content URI and column-name constants, plus the column
 * set ProviderDbHelper uses to create the table. The Columns constants are only names. The columns
 * actually created come from the keys of a default Product's content values, and ProviderDbHelper
 * then adds an extra "_show" column. Those values are read once and kept in a static cache that
 * every instance returns.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Set;

import ua.telviro.data.rest.entities.Product;

public final class ProductsProviderContract extends BaseProviderContract {

    public static final String TABLE_NAME = "products";

    public static final Uri CONTENT_URI = Uri.parse("content://ua.telviro.provider/" + TABLE_NAME);

    public static interface Columns {
        public static final String ID = BaseColumns._ID;
        public static final String CURRENT_PRICE = "currentPrice";
        public static final String FILTER_TAG = "filterTag";
        public static final String STOCK_STATUS = "stockStatus";
        public static final String IMAGE_URL = "imageUrl";
        public static final String SIZE_IDS = "sizeIds";
        public static final String BRAND = "brand";
        public static final String IS_AVAILABLE = "isAvailable";
        public static final String NAME = "name";
        public static final String UPDATE_TIME = "updateTime";
        public static final String OLD_PRICE = "oldPrice";
        public static final String UUID = "uuid";
        public static final String CAMPAIGN_ID = "campaignId";
        public static final String CATEGORY_ID = "categoryId";

    }


    private static ContentValues sColumnValues;

    private static ContentValues getColumnValues() {
        if (sColumnValues == null) {
            // Each value's Java type picks the SQL column type in ProviderDbHelper.getType, so a
            // null or unsupported value here makes table creation throw.
            sColumnValues = new Product().getContentValues();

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
     * Keys of the cached values as an array, for example for a projection; "_show" is not among
     * them, because the helper adds that column afterwards.
     */
    public static String[] getFieldsAsString() {
        Set<String> keySet = getColumnValues().keySet();
        return keySet.toArray(new String[keySet.size()]);
    }

}
