/*
 * Adapter for one level of the nested market menu, with one instance per level. The constructor
 * requests its level's nodes at once: the root menu when there is no parent node, otherwise the
 * parent's children by uuid. The request runs on the IO scheduler, and results arrive on the main
 * thread through this adapter's own Observer methods, which call setData. A group with children
 * gets one child row, a whole MarketExpandableListView carrying a new adapter one level deeper
 * that links back to this one so data changes are passed upward. From level 1 on, group 0 is a
 * made-up entry for all products of the parent node.
 */
package ua.telviro.ui.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.MarketMenuV2;
import ua.telviro.data.rest.entities.api2.MarketNode;
import ua.telviro.ui.view.AnimatedExpandableListView;
import ua.telviro.ui.view.ConnectionErrorHandler;

public class MarketExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements Observer<MarketMenuV2> {
    /**
     * Child view types reported to AnimatedExpandableListView; getRealChildTypeCount returns 2 to
     * match them.
     */
    private static final int CHILD_TYPE_NORMAL = 0;
    private static final int CHILD_TYPE_NEXT_LEVEL = 1;

    private RestApi mRestApi;
    private MarketMenuV2 menu;
    private final Context mContext;
    /**
     * 0 for the root; each nested adapter is one level deeper than its parent.
     */
    private final int mLevel;
    /**
     * Whether this level's list is the first or the last child row of its parent group. Nested
     * group rows use these flags for their shadows.
     */
    private final boolean mIsFirstSecondLevelItem;
    private final boolean mIsLastSecondLevelItem;
    /**
     * Node whose children this level shows, null only for the root. It also supplies the query,
     * URL and uuid of the all-products entry.
     */
    private MarketNode mparentNode;
    /**
     * Adapter of the enclosing level, null for the root; data-change notifications are forwarded
     * to it.
     */
    private MarketExpandableListAdapter mParentAdapter;
    /**
     * Saved list state waiting for the nested list whose menu key matches it; it is used once.
     */
    private MarketExpandableListView.SavedState mSavedInstanceState;

    public MarketExpandableListAdapter(Context context, RestApi restApi) {
        // Root adapter: level 0 with no parent node, so it loads the root menu.
        this(context, restApi, null, 0, null, false, false);
    }

    private MarketExpandableListAdapter(Context context, RestApi restApi, MarketExpandableListAdapter parent, int level, MarketNode parentNode, boolean first, boolean last) {
        mContext = context;
        mRestApi = restApi;
        mParentAdapter = parent;
        mLevel = level;
        mparentNode = parentNode;
        mIsFirstSecondLevelItem = first;
        mIsLastSecondLevelItem = last;

        // The request starts here, so data can arrive at any time after construction. Until then
        // getGroupCount reports a single null group.
        if (mparentNode == null) {
            mRestApi.getMarketMenuRoot()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        } else {
            mRestApi.getMarketMenuByParentUuid(mparentNode.uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    private View createChildView(MarketNode node, int childType, int groupPos, int childPos) {
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View child;
        // Nodes with children become a nested list view. Other nodes, including null, become a
        // plain row, whose layout differs for levels deeper than 1.
        if (node != null && node.hasChildren) {
            /* build and init next level */
            final MarketExpandableListView nextLevel = (MarketExpandableListView) inflater.inflate(R.layout.market_menu_list_view, null);
            child = initNextLevelChildView(nextLevel, node, groupPos, childPos);
        } else {
            if (mLevel > 1) { // deeper levels
                child = inflater.inflate(R.layout.market_menu_list_child_item_view, null);
            } else {
                child = inflater.inflate(R.layout.market_menu_list_root_child_item_view, null);
            }
        }
        return child;
    }

    /**
     * Every node, null included, maps to CHILD_TYPE_NEXT_LEVEL, so all child rows report one view
     * type.
     */
    private int getMarketMenuItemType(MarketNode node) {
        return CHILD_TYPE_NEXT_LEVEL;
    }

    private View initNextLevelChildView(MarketExpandableListView next, MarketNode node, int groupPosition, int childPosition) {
        if (node == null || next == null) {
            return null;
        }

        // Restores the saved state only into the nested list whose key equals this node's URL,
        // then drops it so no other list restores it.
        if (mSavedInstanceState != null &&
                mSavedInstanceState.mMarketMenuKey != null &&
                mSavedInstanceState.mMarketMenuKey.equals(node.url)) {
            next.onRestoreInstanceState(mSavedInstanceState);
            mSavedInstanceState = null;
        }

        /* build and init next level */
        next.setLevel(mLevel + 1);
        next.setParentMenuNode(node, groupPosition, childPosition);
        next.setMarketItemId(node.url);
        // first and last tell the new level where its list sits in this group. With one child row
        // per group, childPosition 0 makes both true, since 0 equals 1 - 1.
        next.setAdapter(new MarketExpandableListAdapter(mContext, mRestApi, this, mLevel + 1,
                node, childPosition == 0, childPosition == (getRealChildrenCount(groupPosition) - 1)));

        return next;
    }

    @Override
    public MarketNode getChild(int groupPosition, int childPosition) {
        // Each group has at most one child, and it is the group's own node; the nested list built
        // for it then loads that node's children.
        MarketNode child = getGroup(groupPosition);
        if (child == null) {
            return null;
        }
        return child;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public MarketNode getGroup(int groupPosition) {
        MarketNode node = null;
        // Without data the result is null, which the row views treat as the loading placeholder.
        if (isValidData()) {
            if (mLevel < 1) {
                node = menu.nodes.get(groupPosition);
            } else {
                // first item shows all products of the parent node
                if (groupPosition == 0) {
                    // The entry copies the parent's query, URL and uuid and has no children. It
                    // therefore renders as a plain row that opens the parent's product list.
                    node = new MarketNode();
                    node.hasChildren = false;
                    node.q = mparentNode.q;
                    node.url = mparentNode.url;
                    node.uuid = mparentNode.uuid;
                    node.name = mContext.getString(R.string.market_all_products_parent_item);
                } else {
                    // Shifted by one past the all-products entry. Example at level 1 with three
                    // loaded nodes: position 3 reads nodes.get(2).
                    node = menu.nodes.get(groupPosition - 1);
                }
            }
        }
        return node;
    }

    @Override
    public int getGroupCount() {
        // Starts at 1, so a level without data shows a single loading row. Example: a nested level
        // with 3 nodes reports 4 groups, while the root with 3 nodes reports 3.
        int count = 1;
        if (mLevel < 1) {
            if (isValidData()) {
                count = menu.nodes.size();
            }
        } else {
            // extra item for all products of the parent node
            if (isValidData()) {
                count = menu.nodes.size() + 1;
            }
        }
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MarketNode node = getGroup(groupPosition);
        View view = convertView;

        // check type
        if (view != null) { // reuse
            // A recycled view is kept only if it has the class this row will be bound as;
            // otherwise a new one is inflated below.
            if (node == null || !node.hasChildren) { // leaf rows at any level
                if (!(view instanceof MarketChildItemView)) { // skip
                    view = null;
                }
            } else if (mLevel > 0) { // nested levels
                if (!(view instanceof MarketGroupItemView)) {
                    view = null;
                }
            } else { // root level
                if (!(view instanceof MarketRootItemView)) { // skip
                    view = null;
                }
            }
        }

        if (view == null) {
            int nextLevel = getMarketMenuItemType(node);
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Groups with children use a group row, root or nested by level. Leaves and the
            // loading row go through createChildView, which returns a plain row for such nodes.
            if (node != null && node.hasChildren) {
                if (mLevel > 0) { // nested levels
                    if (groupPosition == 0) {
                        view = inflater.inflate(R.layout.market_menu_list_group_item_view, null);
                    } else {
                        view = inflater.inflate(R.layout.market_menu_list_group_item_view, null);
                    }
                } else { // root level
                    view = inflater.inflate(R.layout.market_menu_list_root_item_view, null);
                }
            } else {
                view = createChildView(node, nextLevel, groupPosition, groupPosition);
            }
        }

        // Plain rows get the above shadow on the first group of this level and the below shadow on
        // the last.
        if (view instanceof MarketChildItemView) {
            ((MarketChildItemView) view).bindTo(node,
                    groupPosition == 0,
                    groupPosition == (getGroupCount() - 1),
                    mLevel);
        } else {
            // Nested group rows take their first and last flags from this level's place in the
            // parent group and drop the below shadow while expanded. Root rows show the above
            // shadow on group 0 and the below shadow on the last group only while it is collapsed.
            if (mLevel > 0) { // nested levels
                ((MarketGroupItemView) view).bindTo(node,
                        isExpanded,
                        mIsFirstSecondLevelItem,
                        !isExpanded && mIsLastSecondLevelItem,
                        mLevel);
            } else {
                ((MarketRootItemView) view).bindTo(node,
                        isExpanded,
                        groupPosition == 0,
                        !isExpanded && groupPosition == (getGroupCount() - 1));
            }
        }
        return view;
    }

    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        // getChild returns the group node, so the type comes from that node, and
        // getMarketMenuItemType gives 1 for every node.
        MarketNode child = getChild(groupPosition, childPosition);
        return getMarketMenuItemType(child);
    }

    @Override
    public int getRealChildTypeCount() {
        return 2;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MarketNode node = getChild(groupPosition, childPosition);
        int nextLevel = getMarketMenuItemType(node);

        View view = convertView;
        // Only rows with children reuse convertView; leaf and loading rows are built fresh each
        // time.
        if (view == null || node == null || !node.hasChildren) {
            view = createChildView(node, nextLevel, groupPosition, childPosition);
        }

        if (view instanceof MarketChildItemView) {
            ((MarketChildItemView) view).bindTo(node,
                    childPosition == 0,
                    childPosition == (getRealChildrenCount(groupPosition) - 1),
                    mLevel);
        } else if (view instanceof MarketExpandableListView) {
            MarketExpandableListView next = ((MarketExpandableListView) view);
            // node is non-null here, because a nested list is only built or reused for a node with
            // children. A recycled list that shows another node's URL is set up again for this
            // node.
            if (!TextUtils.equals(node.url, next.getMarketItemId())) {
                initNextLevelChildView(next, node, groupPosition, childPosition);
            }
        }

        return view;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        MarketNode group = getGroup(groupPosition);
        // A group has one child row, the nested list, exactly when its node has children; loading
        // rows and leaves have none.
        if (group == null || !group.hasChildren) {
            return 0;
        }

        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // getGroupId and getChildId return plain positions, so ids do not survive data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Passes the change up the chain of parent adapters to the root, so each enclosing list
     * refreshes when a nested level loads or changes.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mParentAdapter != null) {
            mParentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyGroupExpanded(int groupPosition) {
        // Expanding a group at this level also makes the parent adapter report a data change, so
        // the enclosing lists refresh.
        super.notifyGroupExpanded(groupPosition);
        if (mParentAdapter != null) {
            mParentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // MarketListView shows the root menu's error. A nested level shows the error and swaps its
        // loading row for the row with all products of the parent node.
        if (mparentNode != null) {
            // Only nested levels react. After the message an empty menu is set, which replaces any
            // earlier menu and refreshes unless it equals the current one.
            ConnectionErrorHandler.show(mContext, e.toString());
            setData(new MarketMenuV2());
        }
    }

    @Override
    public void onNext(MarketMenuV2 menu) {
        // Runs on the main thread because of observeOn in the constructor.
        setData(menu);
    }

    public void setData(MarketMenuV2 menu) {
        MarketMenuV2 old = this.menu;
        this.menu = menu;

        // The first menu always notifies, because old is null. A later menu equal to the current
        // one by MarketMenuV2.equals skips the refresh.
        if (old == null || !old.equals(menu)) {
            this.notifyDataSetChanged(); // notify only when the menu changed
        }
    }

    private boolean isValidData() {
        // Both the menu and its node list must be present; otherwise the adapter shows its single
        // loading row.
        return menu != null && menu.nodes != null;
    }

    public void setSavedInstanceState(MarketExpandableListView.SavedState savedInstanceState) {
        // Kept until initNextLevelChildView builds a nested list whose URL matches the state's
        // key.
        mSavedInstanceState = savedInstanceState;
    }
}
