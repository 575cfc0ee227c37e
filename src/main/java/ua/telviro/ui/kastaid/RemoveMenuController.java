/*
 * Supplies the options menu for a fragment. It inflates the remove-action menu, and when that
 * action is chosen it posts a SelfieView.SelfieDelete event on the event bus, so a subscribed
 * SelfieView can confirm and delete the photo. The nested Dagger module builds the controller from
 * the fragment's weak reference and turns on the fragment's options menu while doing so.
 */
package ua.telviro.ui.kastaid;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;

public class RemoveMenuController implements MenuController {

    /**
     * Held weakly, so the controller does not keep the fragment alive.
     */
    private final WeakReference<BaseFragment> fragment;

    public RemoveMenuController(WeakReference<BaseFragment> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.action_remove_nortazo_id, menu);
    }

    @Override
    public void prepareMenu(Menu menu) {

    }

    @Override
    public void selectMenuItem(int groupId, MenuItem item) {
        switch (groupId) {
            case R.id.action_remove:
                // The event carries no data; whichever subscriber receives it decides what to
                // delete.
                if (fragment != null) {
                    EventBus.post(new SelfieView.SelfieDelete());
                }
        }
    }

    /**
     * Added to the fragment scope graph with overrides enabled, so its MenuController replaces one
     * provided there.
     */
    @dagger.Module(addsTo = BaseFragmentScope.class,
            complete = false,
            library = true, overrides = true)
    public static class FinalFragmentModuleScope {
        @SuppressWarnings("UnusedDeclaration")
        @Provides
        @Singleton
        public MenuController provideMenuController(WeakReference<BaseFragment> fragment) {
            // Dereferences the reference at provide time, so the fragment must still be alive when
            // the graph first builds a MenuController.
            fragment.get().setHasOptionsMenu(true);
            return new RemoveMenuController(fragment);
        }
    }
}
