/*
 * Relays each content change notification to owner.onContentChanged and drops selfChange. The
 * Handler given to the constructor decides which thread receives it.
 */
package com.bank;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final Slot owner;

    public ContentChangeObserver(Slot owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.onContentChanged();
    }
}
