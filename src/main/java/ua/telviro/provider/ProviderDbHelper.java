/*
 * Opens the app's SQLite database and builds its schema from the provider contracts. Each contract
 * supplies a table name and sample column values, and the helper turns them into a CREATE TABLE
 * statement. After the six tables it adds a "_show" flag column to products, a filter_products
 * view over products with a trigger that writes the flag back, and two campaign views whose SQL
 * comes from CampaignTagsProviderContract. Any version change drops and rebuilds everything, so
 * stored rows are not migrated.
 */
package ua.telviro.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.Map;
import java.util.Set;

import ua.telviro.utils.TinyDB;

public class ProviderDbHelper extends SQLiteOpenHelper {

    private static final String UNIQUE = "UNIQUE";
    private static final String DATABASE_NAME = "telviro_ua.db";

    public enum DataTypes {
        INTEGER,
        TEXT,
        REAL
    }

    /**
     * Changing this number runs onUpgrade on existing installs, and onUpgrade wipes all tables.
     */
    private static final int DATABASE_VERSION = 14;

    private TinyDB tinydb;
    public ProviderDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        tinydb = new TinyDB(context);
    }

    /**
     * Maps a sample value to a column type: Integer and Long become INTEGER, String becomes TEXT
     * and Float becomes REAL. Null or any other type, Double for example, throws. For key "_id"
     * with value 5L the result is " INTEGER UNIQUE". That UNIQUE constraint is what lets
     * bulkInsert's CONFLICT_REPLACE find an existing row by _id.
     */
    private static String getType(String key, Object value) {
        DataTypes columnType;
        if (value instanceof Integer) {
            columnType = DataTypes.INTEGER;
        } else if (value instanceof Long) {
            columnType = DataTypes.INTEGER;
        } else if (value instanceof String) {
            columnType = DataTypes.TEXT;
        } else if (value instanceof Float) {
            columnType = DataTypes.REAL;
        } else if (value == null) {
            throw new IllegalArgumentException("Object can not be null");
        } else {
            throw new IllegalArgumentException("Unknown object type");
        }
        if (BaseColumns._ID.equals(key)) {
            return " " + columnType.name() + " " + UNIQUE;
        } else {
            return " " + columnType.name();
        }
    }

    /**
     * Joins the entries as "name TYPE" with ", " between them, for example "CREATE TABLE sizes
     * (value TEXT, _id INTEGER UNIQUE, ...);". A contract with no columns would give "()", which
     * SQLite rejects.
     */
    private static void createDatabaseTable(SQLiteDatabase db, BaseProviderContract providerTable) {
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE " + providerTable.getTableName() + " (");

        StringBuilder fieldQuery = new StringBuilder();

        Set<Map.Entry<String, Object>> objects = providerTable.getColumns().valueSet();

        for (Map.Entry<String, Object> obj : objects) {
            if (fieldQuery.length() != 0) {
                fieldQuery.append(", ");
            }
            fieldQuery.append(obj.getKey() + getType(obj.getKey(), obj.getValue()));
        }
        query.append(fieldQuery).append(");");
        db.execSQL(query.toString());

    }

    private static void dropTable(SQLiteDatabase db, BaseProviderContract providerTable) {
        StringBuilder query = new StringBuilder();
        query.append("DROP TABLE IF EXISTS " + providerTable.getTableName());
        db.execSQL(query.toString());
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Tables come first, because createDatabaseView alters the products table and builds views
        // on it.
        createDatabaseTable(sqLiteDatabase, new CampaignsProviderContract());
        createDatabaseTable(sqLiteDatabase, new ProductsProviderContract());
        createDatabaseTable(sqLiteDatabase, new CategoriesProviderContract());
        createDatabaseTable(sqLiteDatabase, new BrandsProviderContract());
        createDatabaseTable(sqLiteDatabase, new ProductSizeProviderContract());
        createDatabaseTable(sqLiteDatabase, new CampaignTagsProviderContract());

        //create special views
        createDatabaseView(sqLiteDatabase);

    }

    /**
     * onCreate issues CREATE VIEW without IF NOT EXISTS, so these views must be gone before
     * onUpgrade calls it again.
     */
    private static void dropView(SQLiteDatabase sqLiteDatabase) {
        StringBuilder query = new StringBuilder();
        query.append("DROP VIEW IF EXISTS " + "filter_products");
        sqLiteDatabase.execSQL(query.toString());

        query = new StringBuilder();
        query.append("DROP VIEW IF EXISTS " + "campaign_categories_view");
        sqLiteDatabase.execSQL(query.toString());

        query = new StringBuilder();
        query.append("DROP VIEW IF EXISTS " + "campaign_categories_view_extended");
        sqLiteDatabase.execSQL(query.toString());
    }

    private static void createDatabaseView(SQLiteDatabase sqLiteDatabase) {
        String table = "filter_products";
        // "_show" is added here and is not among Product's content values, so it exists only in
        // the database. Its default of 0 keeps new rows out of the filtered product query.
        String sql = "ALTER TABLE " + ProductsProviderContract.TABLE_NAME + " ADD COLUMN "
                + "_show" + " INTEGER DEFAULT 0";
        sqLiteDatabase.execSQL(sql);

        // A plain view is read-only in SQLite, so the INSTEAD OF trigger below is what lets
        // TelviRoProvider.update set "_show" through filter_products.
        sql = "CREATE VIEW " + table + " AS " + "SELECT * FROM " + ProductsProviderContract.TABLE_NAME;
        sqLiteDatabase.execSQL(sql);

        // The trigger copies only new._show onto the matching products row by _id, so any other
        // column in an update against the view is ignored.
        sql = "CREATE TRIGGER " + table + "_trigger INSTEAD OF UPDATE ON " + table + " BEGIN "
                + "UPDATE " + ProductsProviderContract.TABLE_NAME + " SET "
                + "_show" + " = new."
                + "_show" +
                " WHERE _id = old._id; END";
        sqLiteDatabase.execSQL(sql);

        sqLiteDatabase.execSQL(CampaignTagsProviderContract.getCreateView());
        sqLiteDatabase.execSQL(CampaignTagsProviderContract.getCreateViewExtended());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Every table is dropped whatever oldVersion is, so all cached rows are lost and onCreate
        // rebuilds an empty schema.
        dropTable(sqLiteDatabase, new CampaignsProviderContract());
        dropTable(sqLiteDatabase, new ProductsProviderContract());
        dropTable(sqLiteDatabase, new CategoriesProviderContract());
        dropTable(sqLiteDatabase, new BrandsProviderContract());
        dropTable(sqLiteDatabase, new ProductSizeProviderContract());
        dropTable(sqLiteDatabase, new CampaignTagsProviderContract());
        dropView(sqLiteDatabase);
        onCreate(sqLiteDatabase);
        // Removes the "campaigns_hash_code" entry from TinyDB after the tables have been recreated
        // empty.
        tinydb.remove("campaigns_hash_code");
    }
}
