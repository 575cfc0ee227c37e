/*
 * Supplies the options menu for the campaigns screen and handles its wishlist action. The nested
 * module builds the controller and turns on the fragment's options menu if the weak reference
 * still holds the fragment. The controller inflates the campaigns menu. On the wishlist item it
 * shows SubscriptionsFragment in the current tab container for an authorized user, and otherwise
 * passes an intent for that wishlist to runAuthenticated.
 */
package ua.telviro.ui.campaigns;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.annotations.SecondMenuController;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.product.OpenWishlistIntentFactory;
import ua.telviro.ui.wishlist.main.SubscriptionsFragment;

public class CampaignsMenuController implements MenuController {

    /**
     * Held weakly so the controller does not keep the fragment alive. It is dereferenced only when
     * a menu item is selected.
     */
    private WeakReference<BaseFragment> fragment;
    private AuthController authController;
    private final NavigationFragmentController navigationController;

    public CampaignsMenuController(AuthController authController,
                                   WeakReference<BaseFragment> fragment, NavigationFragmentController navigationController) {
        this.fragment = fragment;
        this.authController = authController;
        this.navigationController = navigationController;
    }

    @Override
    public void createMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.actions_campaigns, menu);
    }

    @Override
    public void prepareMenu(Menu menu) {
    }

    @Override
    public void selectMenuItem(int itemId, MenuItem item) {
        switch (itemId) {
            // Any other item id falls through the switch and is ignored.
            case R.id.action_wishlist:
                if (authController.authorized()) {
                    SubscriptionsFragment.Companion.show(fragment.get().getActivity(),
                            navigationController.getCurrentTabContainer());
                } else {
                    // The intent carries the current tab container, so the wishlist can open in
                    // the same tab once authentication succeeds.
                    OpenWishlistIntentFactory factory =
                            new OpenWishlistIntentFactory(navigationController.getCurrentTabContainer());
                    authController.runAuthenticated(factory.toIntent(), fragment.get().getActivity(), null);
                }
                break;
        }
    }

    /**
     * Added to the BaseFragmentScope graph. The override replaces a same-key MenuController
     * binding there.
     */
    @dagger.Module(addsTo = BaseFragmentScope.class,
            library = true,
            complete = false,
            overrides = true)
    public static class OverridableFragmentModuleScope {
        /**
         * Controller for campaigns menu
         */
        @Provides
        @Singleton
        @SecondMenuController
        public MenuController provideMenuController(WeakReference<BaseFragment> fragmentWeak, AuthController authController,
                                                    NavigationFragmentController nfc) {

            // The reference may already be cleared. The options menu flag is then not set, but a
            // controller is still returned.
            BaseFragment fragment = fragmentWeak.get();

            if (fragment != null) {
                fragment.setHasOptionsMenu(true);
            }

            CampaignsMenuController controller = new CampaignsMenuController(authController, fragmentWeak, nfc);

            return controller;
        }
    }
}
