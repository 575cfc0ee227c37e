/*
 * Shared base for table contracts: one content authority plus a per-table name and column values.
 */
package ua.telviro.provider;

import android.content.ContentValues;

public abstract class BaseProviderContract {
    static final String AUTHORITY = "ua.telviro.provider";

    public abstract String getTableName();
    public abstract ContentValues getColumns();
}
