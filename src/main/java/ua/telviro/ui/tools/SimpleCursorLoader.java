package ua.telviro.ui.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one content resolver query off the main thread and hands the cursor (null when the
 * resolver gives none) to the listener on the main thread. The listener owns the cursor and closes it.
 */
public class SimpleCursorLoader {

    /**
     * Told the loaded cursor, on the main thread.
     */
    public interface OnCursorLoaded {
        void onCursorLoaded(Cursor cursor);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final ContentResolver mContentResolver;
    private final Uri mUri;
    private final String[] mProjection;
    private final String mSelection;
    private final String[] mSelectionArgs;
    private final OnCursorLoaded mListener;
    private String mSortOrder;

    public SimpleCursorLoader(Context context, Uri uri, String[] projection, String selection,
                              String[] selectionArgs, OnCursorLoaded listener) {
        mContentResolver = context.getApplicationContext().getContentResolver();
        mUri = uri;
        mProjection = projection;
        mSelection = selection;
        mSelectionArgs = selectionArgs;
        mListener = listener;
    }

    public void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Cursor result = mContentResolver.query(mUri, mProjection, mSelection, mSelectionArgs, mSortOrder);
                if (result != null) {
                    // Fills the window here, off the main thread.
                    result.getCount();
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onCursorLoaded(result);
                        } else if (result != null) {
                            result.close();
                        }
                    }
                });
            }
        });
    }
}
