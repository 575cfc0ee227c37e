/*
 * Stand-in for TableFixHeaders (com.inqbarna:tablefixheaders), which no registry serves: an
 * adapter base that keeps the observers and tells them of changes.
 */
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class BaseTableAdapter implements TableAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }
}
