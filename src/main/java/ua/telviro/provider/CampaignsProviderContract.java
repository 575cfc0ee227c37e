/*
 * Describes the campaigns table: its content URI, its column name constants, and a column set read
 * from a Campaign entity's content values and cached statically on first request. Its TAGS and
 * time columns are read by the campaign category views defined in CampaignTagsProviderContract.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Set;

import ua.telviro.data.rest.entities.Campaign;

public final class CampaignsProviderContract extends BaseProviderContract {

    public static final String TABLE_NAME = "campaigns";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    public interface Columns {
        public static final String ID = "_id";
        /**
         * START_UTC_TIME and FINISH_UTC_TIME are copied into the extended campaign categories
         * view.
         */
        public static final String START_UTC_TIME = "startUtcTime";
        public static final String FINISH_UTC_TIME = "finishUtcTime";
        public static final String PAYMENT_METHODS = "paymentMethods";
        public static final String NAME = "name";
        public static final String DISCOUNT = "discount";
        public static final String DESCRIPTION = "description";
        public static final String ARRIVE_TIME_EARLY = "arriveTimeEarly";
        public static final String ARRIVE_TIME_LATE = "arriveTimeLate";
        public static final String BASE_IMAGE_URL = "baseImageUrl";
        public static final String TIME_CORRECTION = "timeCorrection";
        public static final String SHOW_FILTERS = "showFilters";
        public static final String CODE_NAME = "codeName";
        /**
         * Matched with LIKE against category ids in both campaign category views, so changing its
         * format changes which categories each campaign joins with.
         */
        public static final String TAGS = "tags";
        public static final String MODS = "mods";
        public static final String VIDEO = "video";
        public static final String UPDATE_TIME = "updateTime";
    }

    private static ContentValues sColumnValues;

    private static ContentValues getColumnValues() {
        if (sColumnValues == null) {
            sColumnValues = new Campaign().getContentValues();
        }
        return sColumnValues;
    }

    /**
     * Returns the cached value keys as a projection array, in the order of the ContentValues key
     * set.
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
