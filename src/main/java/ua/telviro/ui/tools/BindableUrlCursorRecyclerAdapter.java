package ua.telviro.ui.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Recycler adapter over the rows of a content URI, loaded through a LoaderManager, with extra
 * views placed at fixed list positions. Cursor rows have view type -1; an extra view has its list
 * position as view type. Written from its caller CampaignListAdapter (the original class is not
 * in the tree).
 */
public abstract class BindableUrlCursorRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int VIEW_TYPE_CURSOR = -1;

    private static final AtomicInteger sLoaderIds = new AtomicInteger(0x4C00);

    private final Context mContext;
    private final int mItemLayoutRes;
    private final Uri mUri;
    private final String[] mProjection;
    private final int mLoaderId = sLoaderIds.incrementAndGet();
    /** list position -> layout of the extra view shown there, in position order */
    private final SparseIntArray mViewResources = new SparseIntArray();
    private final HashMap<String, Integer> mCursorIndexMap = new HashMap<>();
    private String mSelection;
    private Cursor mCursor;

    public BindableUrlCursorRecyclerAdapter(Context context, int itemLayoutRes, Uri uri, String[] projection) {
        mContext = context;
        mItemLayoutRes = itemLayoutRes;
        mUri = uri;
        mProjection = projection;
    }

    public abstract void bindView(View view, int listPosition, int viewType, Cursor cursor, HashMap<String, Integer> cursorIndexMap);

    public void addViewResource(int layoutRes, int listPosition) {
        mViewResources.put(listPosition, layoutRes);
        notifyDataSetChanged();
    }

    public void setSelection(String selection) {
        mSelection = selection;
    }

    public void load(LoaderManager loaderManager) {
        loaderManager.restartLoader(mLoaderId, null, this);
    }

    public void unload(LoaderManager loaderManager) {
        loaderManager.destroyLoader(mLoaderId);
        swapCursor(null);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(mContext, mUri, mProjection, mSelection, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        swapCursor(null);
    }

    private void swapCursor(Cursor cursor) {
        if (cursor == mCursor) {
            return;
        }
        mCursor = cursor;
        mCursorIndexMap.clear();
        if (cursor != null) {
            for (String column : cursor.getColumnNames()) {
                mCursorIndexMap.put(column, cursor.getColumnIndex(column));
            }
        }
        notifyDataSetChanged();
    }

    private int getCursorCount() {
        return mCursor != null && !mCursor.isClosed() ? mCursor.getCount() : 0;
    }

    @Override
    public int getItemCount() {
        int rows = getCursorCount();
        int count = rows;
        for (int i = 0; i < mViewResources.size(); i++) {
            if (mViewResources.keyAt(i) <= rows + i) {
                count++;
            }
        }
        return count;
    }

    /**
     * The extra view at this position, or -1 when the position holds a cursor row. An extra shows
     * only at its own position: while the rows and the extras before it do not reach there, it is
     * not in the list (FeedBackQuestionView drops itself when bound anywhere else).
     */
    private int getViewResourceIndex(int position) {
        int rows = getCursorCount();
        for (int i = 0; i < mViewResources.size(); i++) {
            int at = mViewResources.keyAt(i);
            // an extra sits at its own position while the rows and extras before it reach there
            if (at == position && at <= rows + i) {
                return i;
            }
        }
        return -1;
    }

    /** The cursor row shown at this list position (the extras before it are not rows). */
    private int getCursorPosition(int position) {
        int before = 0;
        for (int p = 0; p < position; p++) {
            if (getViewResourceIndex(p) >= 0) {
                before++;
            }
        }
        return position - before;
    }

    @Override
    public int getItemViewType(int position) {
        int index = getViewResourceIndex(position);
        return index >= 0 ? mViewResources.keyAt(index) : VIEW_TYPE_CURSOR;
    }

    @Override
    public long getItemId(int position) {
        int index = getViewResourceIndex(position);
        if (index < 0 && mCursor != null && mCursor.moveToPosition(getCursorPosition(position))) {
            Integer idIndex = mCursorIndexMap.get("_id");
            if (idIndex != null) {
                return mCursor.getLong(idIndex);
            }
            return position;
        }
        return Long.MIN_VALUE + (index >= 0 ? mViewResources.keyAt(index) : position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_CURSOR ? mItemLayoutRes : mViewResources.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_CURSOR) {
            if (mCursor == null || !mCursor.moveToPosition(getCursorPosition(position))) {
                return;
            }
        }
        bindView(holder.itemView, position, viewType, mCursor, mCursorIndexMap);
    }
}
