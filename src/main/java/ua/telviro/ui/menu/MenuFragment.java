/*
 * Screen for the menu tab. show places it on the MENU tab of the main navigation with the
 * REMOVE_ALL flag. The fragment inflates the menu list layout, puts the large logo in the toolbar
 * and uses a white background. updateMenu runs when the options menu is prepared and also whenever
 * this Otto subscriber receives an UpdateMenuIconEvent. It reveals the locale action when
 * FirebaseHelper reports the UA locale as enabled.
 */
package ua.telviro.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.fragments.TabFragments;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.products.filter.controller.FilterController;

public class MenuFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = MenuFragment.class.getSimpleName();

    public static void show(Context context) {
        MainActivity mainActivity = MainActivity.getMainActivity(context);
        // If the context does not lead to a MainActivity, nothing is shown.
        if (mainActivity == null) return;
        mainActivity.getNavigationFragmentController().show(MenuFragment.class,
                TabFragments.MENU,
                null,
                NavigationFragmentController.Flags.REMOVE_ALL, null);
    }

    @Inject
    AuthController authController;
    @Inject
    FilterController filterController;

    @Override
    public ObjectGraph createFragmentGraph() {
        // Builds this fragment's own object graph from FragmentScope.
        return FragmentScope.fragmentScope(this).getResultGraph();
    }

    @Override
    public String getFragmentTag() {
        return MenuFragment.FRAGMENT_TAG;
    }

    @Override
    public void onSetupTitle() {
        getTitleToolbar().showLargeLogo();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.other_menu_list, container, false);
    }

    @Override
    public int getBackgroundColorId() {
        return R.color.white;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        updateMenu();
        super.onPrepareOptionsMenu(menu);
    }

    private void updateMenu() {
        // Before a menu exists there is nothing to update; the next onPrepareOptionsMenu or
        // UpdateMenuIconEvent tries again.
        if (getFragmentMenu() == null) return;

        final MenuItem menuItem = getFragmentMenu().findItem(R.id.action_locale);
        // This only ever makes the item visible; a later false from FirebaseHelper does not hide
        // it again here.
        if (menuItem != null && FirebaseHelper.INSTANCE.isEnableUALocale()) {
            menuItem.setVisible(true);
        }
    }

    @Subscribe
    public void onUpdateMenuIcon(UpdateMenuIconEvent event) {
        updateMenu();
    }

    /**
     * Empty marker event: posting it on the bus makes this fragment rerun updateMenu.
     */
    public static class UpdateMenuIconEvent {
    }
}
