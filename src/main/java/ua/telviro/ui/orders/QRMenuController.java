/*
 * Supplies the options menu for an orders screen. The nested Dagger module creates the controller
 * for the fragment scope. The controller inflates a menu whose QR action opens the QR screen for
 * the fragment's phone number.
 */
package ua.telviro.ui.orders;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.orders.qr.OrderQRActivity;

public class QRMenuController implements MenuController {

    @Module(addsTo = BaseFragmentScope.class, overrides = true, library = true, complete = false)
    public static class FinalFragmentModuleScope {
        @Provides
        @Singleton
        MenuController provideMenuController(final BaseFragment fragment) {
            // Without this, the fragment gets no options-menu callbacks.
            fragment.setHasOptionsMenu(true);
            return new QRMenuController(fragment);
        }
    }

    private final BaseFragment fragment;

    public QRMenuController(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(final MenuInflater inflater, final Menu menu) {
        inflater.inflate(R.menu.action_phone_qr, menu);
    }

    @Override
    public void prepareMenu(final Menu menu) {
    }

    @Override
    public void selectMenuItem(final int position, final MenuItem item) {

        if (item.getItemId() == R.id.action_qr) {
            if (fragment != null) {
                // Assumes the injected fragment is an OrdersFragment; any other fragment type
                // fails this cast.
                String phone = ((OrdersFragment) fragment).getPhone();
                OrderQRActivity.start(fragment.getContext(), phone);
            }
        }
    }
}
