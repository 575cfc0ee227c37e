/*
 * Extends the empty-list binding with a clear-filters control: the parent first wires the shared
 * empty-list click, then this class stores text_clear_filters in mClearFilters and routes its
 * clicks to onEmptyListClearFiltersClicked.
 */
package ua.telviro.ui.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class EmptyProductListView_ViewBinding extends EmptyListView_ViewBinding {
    private EmptyProductListView target;

    /**
     * Held so unbind can detach the listener even after the target's mClearFilters field is
     * nulled.
     */
    private View textClearFiltersView;

    @UiThread
    public EmptyProductListView_ViewBinding(EmptyProductListView target) {
        this(target, target);
    }

    @UiThread
    public EmptyProductListView_ViewBinding(final EmptyProductListView target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_clear_filters, "field 'mClearFilters' and method 'onEmptyListClearFiltersClicked'");
        target.mClearFilters = view;
        textClearFiltersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmptyListClearFiltersClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EmptyProductListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearFilters = null;

        textClearFiltersView.setOnClickListener(null);
        textClearFiltersView = null;

        // The parent runs last; it checks its own target, throwing if already cleared, and
        // releases the empty-list click listener.
        super.unbind();
    }
}
