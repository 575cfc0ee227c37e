/*
 * Wires the empty-list view's text_empty_list child to its onEmptyListClicked handler through a
 * debouncing click listener, and undoes that in unbind. Subclass bindings call this constructor
 * first and end their own unbind with this one.
 */
package ua.telviro.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class EmptyListView_ViewBinding implements Unbinder {
    private EmptyListView target;

    private View textEmptyListView;

    @UiThread
    public EmptyListView_ViewBinding(EmptyListView target) {
        // The one-argument form searches for the child views inside the target view itself.
        this(target, target);
    }

    @UiThread
    public EmptyListView_ViewBinding(final EmptyListView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_empty_list, "method 'onEmptyListClicked'");
        textEmptyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmptyListClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        textEmptyListView.setOnClickListener(null);
        textEmptyListView = null;


    }
}
