/*
 * Describes the campaign_categories table and two SQL views that join it with campaigns. A
 * category row is paired with a campaign when the campaign's tags text contains the category _id,
 * tested with SQL LIKE. getCreateView collapses the matches to one row per category name.
 * getCreateViewExtended keeps every matching campaign-category pair and adds the campaign's start
 * and finish times plus a pos column. Column values come lazily from a CampaignTags entity.
 */
package ua.telviro.provider;

import android.content.ContentValues;
import android.net.Uri;

import ua.telviro.data.rest.entities.CampaignTags;

public final class CampaignTagsProviderContract extends BaseProviderContract {


    /**
     * The view names double as URI path segments below, so renaming one also changes its content
     * URI.
     */
    static final String VIEW_NAME = "campaign_categories_view";
    static final String VIEW_NAME_EX = "campaign_categories_view_extended";

    static final String TABLE_NAME = "campaign_categories";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    public static final Uri AVAILABLE_LIST_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + VIEW_NAME);
    public static final Uri AVAILABLE_LIST_WITH_TIME_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + VIEW_NAME_EX);

    public interface Columns {
        public static final String ID = "_id";
        public static final String NAME = "name";
        public static final String TAGS = "tags";
        public static final String FILTER_ID = "filter_id";
        public static final String FILTERS = "filters";
        public static final String URL = "url";
    }

    private static ContentValues sColumnValues;

    private static ContentValues getColumnValues() {
        if (sColumnValues == null) {
            sColumnValues = new CampaignTags().getContentValues();
        }
        return sColumnValues;
    }

    public static String getCreateView() {

        StringBuilder sb = new StringBuilder();
        // Columns are table-qualified because campaigns also defines _id, name and tags, which
        // would otherwise be ambiguous in the join.
        sb.append("CREATE VIEW ").append(VIEW_NAME).append(" AS ").append("SELECT ");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.ID).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.NAME).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.TAGS).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.FILTERS).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.FILTER_ID).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.URL).append(" ");
        sb.append("FROM ").append(CampaignsProviderContract.TABLE_NAME).append(",");
        sb.append(TABLE_NAME).append(" ");
        // A comma join filtered by a substring test: '%'||_id||'%' wraps the id in wildcards, so
        // an id of 12 matches a campaign whose tags text is "3,12,40".
        sb.append("WHERE ").append(CampaignsProviderContract.TABLE_NAME).append(".").append(CampaignsProviderContract.Columns.TAGS).append(" LIKE '%'||");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.ID).append("||'%'").append(" ");
        // SQLite allows bare columns with GROUP BY, so the other selected values for a name come
        // from one of the grouped rows.
        sb.append("GROUP BY ").append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.NAME).append(" ");
        // Ordering by rowid keeps the rows in the insertion order of the categories table.
        sb.append("ORDER BY ").append(TABLE_NAME).append(".").append("rowid");


        return sb.toString();
    }

    public static String getCreateViewExtended() {

        StringBuilder sb = new StringBuilder();
        sb.append("CREATE VIEW ").append(VIEW_NAME_EX).append(" AS ").append("SELECT ");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.ID).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.NAME).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.TAGS).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.FILTERS).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.FILTER_ID).append(",");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.URL).append(",");
        sb.append(CampaignsProviderContract.TABLE_NAME).append(".").append(CampaignsProviderContract.Columns.START_UTC_TIME).append(",");
        sb.append(CampaignsProviderContract.TABLE_NAME).append(".").append(CampaignsProviderContract.Columns.FINISH_UTC_TIME).append(",");
        // rowid is selected as pos. Without GROUP BY, a category appears once for each campaign
        // whose tags match it.
        sb.append(TABLE_NAME).append(".").append("rowid")
                .append(" AS ").append("pos").append(" ");
        sb.append("FROM ").append(CampaignsProviderContract.TABLE_NAME).append(",");
        sb.append(TABLE_NAME).append(" ");
        sb.append("WHERE ").append(CampaignsProviderContract.TABLE_NAME).append(".").append(CampaignsProviderContract.Columns.TAGS).append(" LIKE '%'||");
        sb.append(TABLE_NAME).append(".").append(CampaignTagsProviderContract.Columns.ID).append("||'%'").append(" ");
        sb.append("ORDER BY ").append(TABLE_NAME).append(".").append("rowid");

        return sb.toString();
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
