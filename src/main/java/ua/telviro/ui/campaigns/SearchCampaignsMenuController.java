/*
 * Wraps another MenuController and adds a search action. It inflates the search menu before
 * delegating menu creation, forwards menu preparation, and on selection posts a TitleView.OnSearch
 * event for the search item while passing any other item to the wrapped controller.
 * FinalModuleScope installs this wrapper over the Basket-qualified controller as the graph's
 * singleton MenuController.
 */
package ua.telviro.ui.campaigns;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.annotations.Basket;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.view.TitleView;

public class SearchCampaignsMenuController implements MenuController {

    private MenuController wrapped;

    public SearchCampaignsMenuController(MenuController wrapped, BaseActivity activity) {
        this.wrapped = wrapped;
    }

    @Override
    public void createMenu(MenuInflater inflater, Menu menu) {
        // Inflating here first adds the search entries before the wrapped controller adds its own.
        inflater.inflate(R.menu.actions_search, menu);
        wrapped.createMenu(inflater, menu);
    }

    @Override
    public void prepareMenu(Menu menu) {
        wrapped.prepareMenu(menu);
    }

    @Override
    public void selectMenuItem(int position, MenuItem menuItem) {
        // The search item is handled here and never reaches the wrapped controller.
        if (menuItem.getItemId() == R.id.action_search) {
            EventBus.post(new TitleView.OnSearch());
        } else {
            wrapped.selectMenuItem(position, menuItem);
        }
    }

    @Module(
            addsTo = BaseActivityScope.class,
            library = true,
            complete = false,
            overrides = true
    )
    public static class FinalModuleScope {
        /**
         * Takes the Basket-qualified controller as the one to wrap. Because of overrides = true,
         * the returned wrapper replaces the unqualified MenuController binding of the parent
         * scope.
         */
        @Provides @Singleton MenuController provideMenuController(@Basket MenuController controller, BaseActivity activity) {
            return new SearchCampaignsMenuController(controller, activity);
        }
    }

}
