/*
 * Supplies the basket's action-bar behaviour. createMenu inflates the basket action, and
 * selectMenuItem starts BasketActivity when that action is picked and the activity is still
 * reachable. Two nested Dagger modules build the same controller from the graph's BaseActivity:
 * one under the plain MenuController key and one under the @SecondMenuController qualifier.
 */
package ua.telviro.ui.basket;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.annotations.SecondMenuController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.MenuController;

/**
 * Adds the basket action to the activity's menu; selecting it opens the basket.
 */
public class BasketMenuController implements MenuController {

    /**
     * Held weakly; once the activity is collected, get returns null and item selection does
     * nothing.
     */
    private final WeakReference<BaseActivity> mActivity;

    public BasketMenuController(BaseActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void createMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.actions_basket, menu);
    }

    @Override
    public void prepareMenu(Menu menu) {
    }

    @Override
    public void selectMenuItem(int id, MenuItem item) {
        BaseActivity activity = mActivity.get();
        // Any other id, or a collected activity, is ignored. For example, action_basket with a
        // live activity calls BasketActivity.start(activity).
        if (id == R.id.action_basket && activity != null) {
            BasketActivity.start(activity);
        }
    }

    /**
     * The basket controller is the activity's menu controller.
     */
    @Module(
            complete = false,
            overrides = true,
            library = true,
            addsTo = BaseActivityScope.class
    )
    public static class FinalModule {
        @Provides
        @Singleton
        public MenuController provideMenuController(BaseActivity activity) {
            return new BasketMenuController(activity);
        }
    }

    /**
     * The basket controller as the second controller, for a final controller that wraps it.
     */
    @Module(
            complete = false,
            overrides = true,
            library = true,
            addsTo = BaseActivityScope.class
    )
    public static class OverridableModule {
        @Provides
        @Singleton
        @SecondMenuController
        public MenuController provideMenuController(BaseActivity activity) {
            return new BasketMenuController(activity);
        }
    }
}
