package ua.telviro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list of the old market menu (MarketExpandableListView extends it). Written from its
 * callers (the original class is not in the tree): only the members they call. Its adapter
 * serves the child rows through the getReal* methods its subclasses implement.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adapter whose child rows come from the getReal* methods.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /** Called after a group was expanded in the list. */
        public void notifyGroupExpanded(int groupPosition) {
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            notifyGroupExpanded(groupPosition);
        }

        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public final int getChildTypeCount() {
            return getRealChildTypeCount();
        }
    }
}
