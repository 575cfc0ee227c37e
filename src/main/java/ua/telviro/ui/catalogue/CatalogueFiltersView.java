package ua.telviro.ui.catalogue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.inject.Inject;

import ua.telviro.facilities.EventBus;
import ua.telviro.ui.catalogue.filter.controller.FilterController;

/**
 * Full-screen catalogue filter editor. startFiltering saves the controller state and asks for the
 * available filters; exitNoSave reverts to that snapshot.
 */
public class CatalogueFiltersView extends FrameLayout {

    @Inject
    FilterController mFilterController;

    public CatalogueFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ViewScope.viewScope(getContext()).inject(this);
        }
    }

    public void startFiltering() {
        mFilterController.updateAvailableFilter();
        mFilterController.saveState();
    }

    public void exitNoSave() {
        mFilterController.revert();
    }

    /**
     * Posted when filtering is done; carries whether the filters were changed.
     */
    public static class FiltersDoneEvent extends EventBus.Event<Boolean> {
        public FiltersDoneEvent(boolean changed) {
            super(changed);
        }
    }
}
