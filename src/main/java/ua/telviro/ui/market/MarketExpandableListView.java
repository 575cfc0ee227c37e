/*
 * Nested expandable list for a market menu, where a list at one level can appear as a row inside
 * the list one level up. Each list keeps at most one group open, tracked in mLastExpandedPosition,
 * and uses the event bus to coordinate with other lists. Expanding a group posts
 * OnAllGroupCollapseEvent, and every registered list outside that branch collapses its own open
 * group. At levels 0 and 1 the expanded group is also scrolled to the top, and the parent list is
 * asked through OnGroupExpandEvent to scroll to the row that holds this list. Instance state
 * records the root's open group plus one open nested list, and is applied once an adapter arrives
 * in setAdapter.
 */
package ua.telviro.ui.market;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.data.rest.entities.api2.MarketNode;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.AnimatedExpandableListView;

public class MarketExpandableListView extends AnimatedExpandableListView implements View.OnTouchListener, ExpandableListView.OnGroupExpandListener {
    /*package*/ @Inject BaseActivity mActivity;

    /**
     * Kept separately from the superclass adapter; getExpandableListAdapter returns this
     * reference.
     */
    private ExpandableListAdapter mAdapter;
    private String mMarketItemId;
    /**
     * -1 means no group is open; any other value is the single open group.
     */
    private int mLastExpandedPosition = -1;
    /**
     * The parent node and its group/child position in the parent list's adapter. Together they
     * identify this list's row so the parent can scroll to it.
     */
    private MarketNode mParentItem;
    private int mParentGroupPosition;
    private int mParentChildPosition;
    /**
     * 0 for the root list, which is the value initList sets; deeper lists receive their level
     * through setLevel.
     */
    private int mLevel;
    /**
     * Pending restored state, held until setAdapter can apply it because expanding a group needs
     * an adapter.
     */
    private SavedState mSavedState;

    public MarketExpandableListView(Context context) {
        super(context);
    }

    public MarketExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs only from onFinishInflate, so lists built from code skip view binding, injection and
     * the expand listener unless set up elsewhere.
     */
    private void initList(int level) {
        ButterKnife.bind(this);
        ActivityViewScope.viewScope(getContext()).inject(this);

        mLevel = level;
        setGroupIndicator(null);
        setChildIndicator(null);
        setVerticalScrollBarEnabled(false);
        setChildDivider(null);
        setDivider(null);
        setDividerHeight(0);

        setOnGroupExpandListener(this);
    }

    /**
     * True when listView is this list, or when this list is one of its ancestors through a chain
     * of MarketExpandableListView parents. For example, if the root contains A and A contains B,
     * then root.isSameTree(B) is true and B.isSameTree(A) is false.
     */
    private boolean isSameTree(MarketExpandableListView listView) {
        if (listView == this || listView.getParent() == this)
            return true;
        else if (listView.getParent() instanceof MarketExpandableListView)
            return isSameTree((MarketExpandableListView) listView.getParent());
        else
            return false;
    }

    @Override
    public ExpandableListAdapter getExpandableListAdapter() {
        return mAdapter;
    }

    public String getMarketItemId() {
        return mMarketItemId;
    }

    /**
     * Keeps the open path from the root down to the list that just expanded, and collapses every
     * other list, including lists nested below the sender.
     */
    @Subscribe
    public void onAllGroupCollapseEvent(OnAllGroupCollapseEvent event) {
        if (event.get() != null) {
            if (!isSameTree(event.get())) {
                // Guards against a stale position, for instance after the adapter has been
                // replaced by one with fewer groups.
                if ((mAdapter != null) &&
                        (mLastExpandedPosition >= 0) &&
                        (mLastExpandedPosition < mAdapter.getGroupCount())) {
                    collapseGroup(mLastExpandedPosition);
                }
                mLastExpandedPosition = -1;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bus membership follows attachment, so detached lists stop receiving collapse and scroll
        // events.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initList(0);
    }

    @Override
    public void onGroupExpand(final int groupPosition) {
        // Posted before the local collapse so that lists in other branches close their groups as
        // well.
        EventBus.post(new OnAllGroupCollapseEvent(this));
        if ((mLastExpandedPosition != -1)
                && (groupPosition != mLastExpandedPosition)) {
            collapseGroup(mLastExpandedPosition);
        }
        // Re-expanding the already recorded group changes nothing further and does not scroll.
        if (mLastExpandedPosition != groupPosition) {
            mLastExpandedPosition = groupPosition;
            if (mLevel <= 1) {
                // Deferred with post so the flat position is computed after the current expand has
                // been handled.
                post(new Runnable() {
                    @Override
                    public void run() {
                        int pos = MarketExpandableListView.this.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                        smoothScrollToPositionFromTop(pos, 0);
                        if (mParentItem != null) {
                            EventBus.postToUi(new OnGroupExpandEvent(mParentItem, mParentGroupPosition, mParentChildPosition));
                        }
                    }
                });
            }
        }
    }

    /**
     * Every registered list receives this event, but only the list whose adapter holds the
     * sender's parent node at that exact group/child slot scrolls. A child position of 0 scrolls
     * to the group row: (2,0) targets group 2's header, while (2,3) targets child row 3 of group
     * 2.
     */
    @Subscribe
    public void onGroupExpandEvent(OnGroupExpandEvent event) {
        if (event.get() != null && mAdapter != null) {
            if ((mAdapter.getGroupCount() > event.mParentGroupPosition) &&
                    (mAdapter.getChildrenCount(event.mParentGroupPosition) > event.mParentChildPosition) &&
                    event.get().equals(mAdapter.getChild(event.mParentGroupPosition, event.mParentChildPosition))) {
                int pos = MarketExpandableListView.this.getFlatListPosition(event.mParentChildPosition > 0
                        ? ExpandableListView.getPackedPositionForChild(event.mParentGroupPosition, event.mParentChildPosition)
                        : ExpandableListView.getPackedPositionForGroup(event.mParentGroupPosition));
                smoothScrollToPositionFromTop(pos, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nested levels are measured with a very large AT_MOST height so they size to their full
        // content inside the parent row; the root uses the height it is given.
        super.onMeasure(widthMeasureSpec, mLevel != 0 ? View.MeasureSpec.makeMeasureSpec(999999, View.MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State saved by another class is passed straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Kept only when a group was open; otherwise there is nothing to reapply in setAdapter.
        mSavedState = savedState.mLastExpandedPosition >= 0
                ? savedState
                : null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        SavedState savedState = new SavedState(state);
        // Only the root records its open group; deeper levels write -1.
        savedState.mLastExpandedPosition = (mLevel == 0)
                ? mLastExpandedPosition
                : -1;
        savedState.mMarketMenuKey = (mParentItem != null)
                ? mParentItem.url
                : null;
        // Scans the visible rows from the last to the first and stores the state of the first
        // nested list with an open group. Only one is kept, matching the one-open-group rule, and
        // each nested list stores its own nested child the same way.
        if (mLastExpandedPosition >= 0) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child instanceof MarketExpandableListView) {
                    MarketExpandableListView listView = (MarketExpandableListView) child;
                    if (listView.mLastExpandedPosition >= 0) {
                        savedState.mChildParcelable = listView.onSaveInstanceState();
                        return savedState;
                    }
                }
            }
        }
        return savedState;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Asks the ancestors not to intercept this gesture. Returning false leaves the event to
        // normal handling.
        requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        // Restoring is one-shot: mSavedState is cleared at the end whether or not the position
        // fit.
        if (mSavedState != null && mAdapter != null) {
            if (mAdapter instanceof MarketExpandableListAdapter) {
                // The nested list's saved state is handed to the adapter, since the adapter
                // creates the nested list rows.
                if (mSavedState.mChildParcelable instanceof SavedState) {
                    ((MarketExpandableListAdapter) mAdapter).setSavedInstanceState((SavedState) mSavedState.mChildParcelable);
                }
            }
            // A saved position only applies if the new adapter has that group. For example, saved
            // position 3 with a 2-group adapter restores nothing.
            if (mAdapter.getGroupCount() > mSavedState.mLastExpandedPosition) {
                mLastExpandedPosition = mSavedState.mLastExpandedPosition;
                if (mLastExpandedPosition >= 0) {
                    // Expands without animation while restoring.
                    expandGroup(mSavedState.mLastExpandedPosition, false);
                }
                final int groupPosition = mSavedState.mLastExpandedPosition;
                post(new Runnable() {
                    @Override
                    public void run() {
                        int pos = MarketExpandableListView.this.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                        smoothScrollToPositionFromTop(pos, 0);
                        if (mParentItem != null) {
                            EventBus.postToUi(new OnGroupExpandEvent(mParentItem, mParentGroupPosition, mParentChildPosition));
                        }
                    }
                });
            }
            mSavedState = null;
        }
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setMarketItemId(String marketItemId) {
        this.mMarketItemId = marketItemId;
    }

    /**
     * Links this nested list to its row in the parent list, so that expanding here can make the
     * parent scroll to that row.
     */
    public void setParentMenuNode(MarketNode parent, int groupePosition, int childPosition) {
        mParentItem = parent;
        mParentGroupPosition = groupePosition;
        mParentChildPosition = childPosition;
    }

    private static class OnAllGroupCollapseEvent extends EventBus.Event<MarketExpandableListView> {
        public OnAllGroupCollapseEvent(MarketExpandableListView value) {
            super(value);
        }
    }

    private static class OnGroupExpandEvent extends EventBus.Event<MarketNode> {
        /**
         * Position of the parent node in the parent list's adapter, which receivers compare
         * against their own adapter.
         */
        private final int mParentGroupPosition;
        private final int mParentChildPosition;

        public OnGroupExpandEvent(MarketNode value, int parentGroupPosition, int parentChildPosition) {
            super(value);
            this.mParentGroupPosition = parentGroupPosition;
            this.mParentChildPosition = parentChildPosition;
        }
    }

    /**
     * The nested list's state travels inside its parent's state as mChildParcelable, which gives a
     * chain of SavedState objects one per level.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        public int mLastExpandedPosition;
        public String mMarketMenuKey;
        public Parcelable mChildParcelable;

        SavedState(Parcel in) {
            super(in);
            mLastExpandedPosition = in.readInt();
            mMarketMenuKey = in.readString();
            // Read with this class's loader so a nested SavedState can be recreated; the read
            // order must match writeToParcel.
            mChildParcelable = in.readParcelable(MarketExpandableListView.class.getClassLoader());
        }

        SavedState(Parcelable source) {
            super(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written in the order int, string, parcelable, the same order the Parcel constructor
            // reads them.
            out.writeInt(mLastExpandedPosition);
            out.writeString(mMarketMenuKey);
            out.writeParcelable(mChildParcelable, flags);
        }
    }
}
