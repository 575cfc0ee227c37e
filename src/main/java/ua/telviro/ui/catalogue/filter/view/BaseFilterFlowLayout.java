/*
 * Shows the items of an adapter as child views in a flow layout, keeping child i tied to adapter
 * item i. On each `updateView` call, existing children are reused by position, extra children are
 * removed and missing ones are added with this layout as their click listener. Each child is then
 * marked activated by the subclass's selection test. A click flips the child's activated state and
 * passes the item at that child's index to `onToggle`.
 */
package ua.telviro.ui.catalogue.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import ua.telviro.ui.tools.BindableArrayAdapter;

public abstract class BaseFilterFlowLayout<T> extends FlowLayout implements View.OnClickListener {
    protected final BindableArrayAdapter<T> mAdapter;

    public BaseFilterFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs during the superclass-chained constructor, so a subclass's `createAdapter` executes
        // before that subclass's own field initializers.
        mAdapter = createAdapter(context);
    }

    /**
     * Linear scan over direct children; yields -1 when the view is not a direct child of this
     * layout.
     */
    private int getPosition(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }

    protected abstract BindableArrayAdapter<T> createAdapter(Context context);

    protected abstract boolean isSelectedItem(T item, List<String> selectedItems);

    @Override
    public void onClick(View v) {
        v.setActivated(!v.isActivated());
        // The child index doubles as the adapter position, which holds only because `updateView`
        // keeps children and items in the same order.
        onToggle(mAdapter.getItem(getPosition(v)));
    }

    protected abstract void onToggle(T item);

    public void updateView(List<T> items, List<String> selectedItems) {
        mAdapter.replaceWith(items);

        // Walks from the end so removals do not shift the indices still to be visited, e.g. 5
        // children and 3 items removes index 4, then index 3.
        for (int i = getChildCount() - 1; i >= mAdapter.getCount(); i--) {
            if (getChildAt(i) != null) {
                removeViewAt(i);
            }
        }

        int i = 0;
        for (T item : mAdapter.getAll()) {
            View childAt = getChildAt(i);
            // An existing child is passed as the convert view so the adapter can rebind it; only
            // freshly created views need adding and a listener.
            View view = mAdapter.getView(i, childAt, this);
            if (childAt == null) {
                addView(view);
                view.setOnClickListener(this);
            }
            boolean isActivated = isSelectedItem(item, selectedItems);
            view.setActivated(isActivated);
            i++;
        }
    }
}
