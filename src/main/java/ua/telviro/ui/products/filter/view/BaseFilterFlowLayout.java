/*
 * Shows one clickable child view per adapter item in a wrapping flow layout, reusing existing
 * children when the adapter returns them unchanged. Subclasses supply the adapter, the rule that
 * marks an item as selected for the current filter values, and the reaction to a toggle.
 * createAdapter runs from this constructor, before a subclass's own field initializers, so it must
 * not rely on them. Children stay in adapter order, so a child's index is also its adapter
 * position.
 */
package ua.telviro.ui.products.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import ua.telviro.ui.tools.BindableArrayAdapter;

public abstract class BaseFilterFlowLayout<T> extends FlowLayout implements View.OnClickListener {

	protected final BindableArrayAdapter<T> mAdapter;

	public BaseFilterFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAdapter = createAdapter(context);
	}

	/**
	 * Linear scan by identity; returns -1 when v is not a child.
	 */
	private int positionOfChild(View v) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) == v) {
				return i;
			}
		}

		return -1;
	}

	// Removes children with index in [min, max), from the last one down
	private void removeChildrenBetween(int min, int max) {
		// Walks downward so that removing a child doesn't shift the indices still to be visited.
		for (int idx = max - 1; idx >= min; idx--) {
			if (getChildAt(idx) != null) {
				removeViewAt(idx);
			}

		}
	}

	protected abstract BindableArrayAdapter<T> createAdapter(Context context);

	@Override
	public void onClick(View v) {
		// The activated state flips at once for visual feedback; the subclass learns of the toggle
		// afterwards.
		v.setActivated(!v.isActivated());
		onToggle(mAdapter.getItem(positionOfChild(v)));
	}

	protected abstract boolean isSelectedItem(T item, List<String> filterValues);

	protected abstract void onToggle(T item);

	public void updateView(List<T> allModels, List<String> filterValues) {
		mAdapter.replaceWith(allModels);

		// Drops children beyond the new item count, e.g. 5 children and 3 items removes indices 4
		// and 3.
		removeChildrenBetween(mAdapter.getCount(), getChildCount());

		int i = 0;

		for (T m : mAdapter.getAll()) {
			View currentView = getChildAt(i);
			View v = mAdapter.getView(i, currentView, this);

			// Child View is not the expected one, replace it
			if (currentView != v) {
				// Removes the child at i and every later one, so the appended view lands exactly
				// at index i.
				removeChildrenBetween(i, getChildCount());
				addView(v);
				v.setOnClickListener(this);
			}

			// Disabled items stay visible and can still show as selected, but clicks are not
			// accepted.
			v.setClickable(mAdapter.isEnabled(i));
			v.setActivated(isSelectedItem(m, filterValues));
			i++;
		}
	}
}
