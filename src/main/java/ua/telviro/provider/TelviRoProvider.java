/*
 * Serves the app's database over content URIs under the "ua.telviro.provider" authority. onCreate
 * registers each table with a collection code and an item code, the item code being used for
 * ".../#" URIs. getTable maps either code back to a table or view name. Queries, inserts, deletes
 * and updates all resolve the URI this way, add an "_id=" filter for item URIs and notify
 * observers of the URI afterwards. The filter_products URI works differently: an update marks
 * which products are shown, by setting the "_show" flag through the view's trigger, and a query
 * returns only the marked rows.
 */
package ua.telviro.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class TelviRoProvider extends ContentProvider {

    /**
     * Offset between the two codes of a UriCodes entry. Collection codes are 1 to 9 and item codes
     * are 1001 to 1009, so "greater than 1000" means a URI ending in an id.
     */
    private static final int BASE_ORDINAL_ID = 1000;

    private static final String CONTENT_TYPE_BASE = "vnd.android.cursor.dir/vnd.";
    private static final String CONTENT_TYPE_ITEM_BASE = "vnd.android.cursor.item/vnd.";
    private ProviderDbHelper mDbHelper;
    private UriMatcher mUriMatcher;

    public enum UriCodes {
        Campaigns,
        Products,
        Categories,
        Brands,
        ProductSizes,
        CampaignCategories,
        ProductView,
        CampaignCategoriesView,
        CampaignCategoriesViewExtended;

        /**
         * The code is ordinal plus one because UriMatcher.NO_MATCH is -1 and every code must be
         * positive. The enum's order therefore fixes each code.
         */
        public int getCode() {
            return ordinal() + 1;
        }

        public int getCodeWithId() {
            return getCode() + BASE_ORDINAL_ID;
        }
    }

    /**
     * Registers both the bare path and the path followed by a numeric id.
     */
    private void addUri(String url, UriCodes uriCode) {
        mUriMatcher.addURI("ua.telviro.provider", url, uriCode.getCode());
        mUriMatcher.addURI("ua.telviro.provider", url + "/#", uriCode.getCodeWithId());
    }

    /**
     * For ".../products/42" with selection "brand=?" this returns "_id=42 AND (brand=?)". With a
     * null or empty selection it returns just "_id=42".
     */
    private String appendRowId(String selection, Uri uri) {

        String id = Long.toString(ContentUris.parseId(uri));
        return BaseColumns._ID + "=" + id + (!TextUtils.isEmpty(selection) ? " AND" + " (" + selection + ")" : "");
    }

    private String getTable(int matchCode) {

        if (matchCode <= 0) {
            throw new IllegalArgumentException("Wrong URI: " + matchCode);
        }

        // Strips the item offset, so 1005 and 5 both give index 4, which is ProductSizes, which
        // gives "sizes".
        int matchValue = matchCode > BASE_ORDINAL_ID ? matchCode - BASE_ORDINAL_ID : matchCode;

        UriCodes code = UriCodes.values()[matchValue - 1];

        // Literal names here must equal the table and view names that ProviderDbHelper creates, or
        // SQLite reports a missing table.
        switch (code) {
            case CampaignCategories:
                return "campaign_categories";
            case Campaigns:
                return "campaigns";
            case Products:
                return ProductsProviderContract.TABLE_NAME;

            case Categories:
                return "categories";

            case Brands:
                return "brands";

            case ProductSizes:
                return ProductSizeProviderContract.TABLE_NAME;

            case ProductView:
                return "filter_products";

            case CampaignCategoriesView:
                return "campaign_categories_view";

            case CampaignCategoriesViewExtended:
                return "campaign_categories_view_extended";
        }

        throw new IllegalArgumentException("Unknown matchCode: " + matchValue);
    }


    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        int matchCode = mUriMatcher.match(uri);


        // Only collection URIs accept rows; a URI with an id, or one that does not match, falls
        // through to the exception.
        if (matchCode > 0 && matchCode <= BASE_ORDINAL_ID) {
            final SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // All rows go in one transaction. If any statement throws, the finally block ends it
            // without success and none of the rows remain.
            db.beginTransaction();
            try {
                for (ContentValues contentValues : values) {
                    if (contentValues.get(BaseColumns._ID) != null) {
                        // REPLACE relies on the UNIQUE constraint on _id. A row with an existing
                        // _id is deleted and reinserted, so columns missing from the new values
                        // return to their defaults rather than keeping their old data.
                        final long res = db.insertWithOnConflict(getTable(matchCode),
                                null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

                        // If the insert fails, the row is updated by its _id instead. Removing _id
                        // from the values changes the caller's ContentValues object.
                        if (res == -1L) {
                            String selection = BaseColumns._ID + "=" + contentValues.get(BaseColumns._ID);
                            contentValues.remove(BaseColumns._ID);
                            db.update(getTable(matchCode), contentValues, selection, null);

                        }
                    } else {
                        db.insert(getTable(matchCode), null, contentValues);
                    }
                }
                db.setTransactionSuccessful();
                getContext().getContentResolver().notifyChange(uri, null);
                // The count returned is the number of rows given, not a count of rows written.
                return values.length;
            } finally {
                db.endTransaction();
            }
        }

        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int matchCode = mUriMatcher.match(uri);
        if (matchCode <= 0) {
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        //if URI with id
        if (matchCode > BASE_ORDINAL_ID) {
            // An item URI narrows the delete to its row on top of any selection passed in.
            selection = appendRowId(selection, uri);
        }

        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = db.delete(getTable(matchCode), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);

        return result;

    }

    @Override
    public String getType(Uri uri) {
        int matchCode = mUriMatcher.match(uri);

        // For ".../sizes/3" this gives "vnd.android.cursor.item/vnd.ua.telviro.provider.sizes".
        // Without the id it gives the "dir" form.
        if (matchCode > BASE_ORDINAL_ID) {
            return CONTENT_TYPE_ITEM_BASE + "ua.telviro.provider" + "." + getTable(matchCode);
        }

        if (matchCode > 0) {
            return CONTENT_TYPE_BASE + "ua.telviro.provider" + "." + getTable(matchCode);
        }

        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int matchCode = mUriMatcher.match(uri);

        // Inserts into item URIs are refused. The result is the new rowid, or -1 when SQLite
        // rejects the row, and it is appended to the URI either way.
        if (matchCode > 0 && matchCode <= BASE_ORDINAL_ID) {
            final SQLiteDatabase db = mDbHelper.getWritableDatabase();
            final long result = db.insert(getTable(matchCode), null, values);
            // The returned URI is built on the URI of the table that was inserted into.
            Uri resultUri = ContentUris.withAppendedId(uri, result);
            getContext().getContentResolver().notifyChange(resultUri, null);
            return resultUri;
        }

        throw new IllegalArgumentException("Unknown URI " + uri);

    }

    @Override
    public boolean onCreate() {
        // With NO_MATCH as the default, any unregistered URI matches -1, which every method treats
        // as an error.
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


        addUri("campaigns", UriCodes.Campaigns);
        addUri(ProductsProviderContract.TABLE_NAME, UriCodes.Products);
        addUri("categories", UriCodes.Categories);
        addUri("brands", UriCodes.Brands);
        addUri(ProductSizeProviderContract.TABLE_NAME, UriCodes.ProductSizes);
        addUri("campaign_categories", UriCodes.CampaignCategories);
        // The three views are registered without a "/#" form, so their item codes never match.
        mUriMatcher.addURI("ua.telviro.provider", "filter_products", UriCodes.ProductView.getCode());
        mUriMatcher.addURI("ua.telviro.provider", "campaign_categories_view", UriCodes.CampaignCategoriesView.getCode());
        mUriMatcher.addURI("ua.telviro.provider", "campaign_categories_view_extended", UriCodes.CampaignCategoriesViewExtended.getCode());


        // Constructing the helper does not open the database; that happens on the first
        // getReadableDatabase or getWritableDatabase call.
        mDbHelper = new ProviderDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int matchCode = mUriMatcher.match(uri);
        if (matchCode <= 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (matchCode == UriCodes.ProductView.getCode()) {
            String select = "_show" + " = 1";
            // The filtered view always adds the "_show" condition: "brand=?" becomes "_show = 1
            // AND (brand=?)", and an empty selection becomes "_show = 1". Its URI has no item
            // form, so no id filter is needed.
            selection = select + (!TextUtils.isEmpty(selection) ? " AND" + " (" + selection + ")" : "");
        } else {
            if (matchCode > BASE_ORDINAL_ID) {
                selection = appendRowId(selection, uri);
            }
        }

        final SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        String table = getTable(matchCode);

        final Cursor result = sqLiteDatabase.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        if (result != null) {
            // Ties the cursor to the requested URI, so the notifyChange calls made by insert,
            // update and delete on that URI tell it to reload.
            result.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return result;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int matchCode = mUriMatcher.match(uri);
        int result = 0;
        if (matchCode <= 0) {
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        if (matchCode == UriCodes.ProductView.getCode()) {
            ContentValues cv = new ContentValues();
            // First every product's flag is cleared to 0 with no selection, so the flag set in the
            // next step replaces the previous one rather than adding to it.
            cv.put("_show", 0);
            try {
                db.update(getTable(UriCodes.Products.getCode()), cv, null, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (values == null) {
                values = new ContentValues();
            }
            // Forces the flag on, changing the caller's values if any were passed. Other keys also
            // go to the view, but the trigger writes only "_show".
            values.put("_show", 1);

            try {
                // The update goes through the view's INSTEAD OF trigger. For example, selection
                // "categoryId=?" with args ["3"] leaves only category-3 products at _show 1. An
                // exception is printed and result stays 0.
                result = db.update(getTable(matchCode), values, selection, selectionArgs);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            //if URI with id
            if (matchCode > BASE_ORDINAL_ID) {
                // As in delete, an item URI limits the update to its row.
                selection = appendRowId(selection, uri);
            }


            result = db.update(getTable(matchCode), values, selection, selectionArgs);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return result;

    }
}
