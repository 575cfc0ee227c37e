/*
 * Supplies the options menu for the orders screen. It inflates a QR action and a kastaid action.
 * On selection it either opens the QR screen with the fragment's phone or shows the NortazoID
 * screen. The fragment is held weakly and checked before each action, so once it has been
 * collected, selections do nothing.
 */
package ua.telviro.ui.orders;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.kastaid.NortazoIDFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.orders.qr.OrderQRActivity;

public class OrderMenuController implements MenuController {

    private final WeakReference<BaseFragment> fragment;

    public OrderMenuController(WeakReference<BaseFragment> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void createMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.action_phone_qr, menu);
        inflater.inflate(R.menu.action_kastaid, menu);
    }

    @Override
    public void prepareMenu(Menu menu) {
    }

    @Override
    public void selectMenuItem(int id, MenuItem item) {
        if (id == R.id.action_qr) {
            if (fragment != null && fragment.get() != null) {
                // The referenced fragment must be an OrdersFragment, since both actions cast it to
                // that type.
                String phone = ((OrdersFragment) fragment.get()).getPhone();
                OrderQRActivity.start(fragment.get().getContext(), phone);
            }
            return;
        }

        if (id == R.id.action_kastaid) {
            if (fragment == null || fragment.get() == null) {
                return;
            }

            // NortazoID opens only when the orders fragment reports one.
            if (((OrdersFragment) fragment.get()).hasNortazoID()) {
                NortazoIDFragment.show(fragment.get().getContext());
            }
        }
    }

    @dagger.Module(
            addsTo = BaseFragmentScope.class,
            complete = false,
            library = true,
            overrides = true
    )
    public
    static class FinalFragmentModuleScope {

        @Provides
        @Singleton
        public MenuController provideMenuController(WeakReference<BaseFragment> wr) {
            // Marks the fragment as having an options menu so that a menu is requested for it; the
            // weak reference must still hold a fragment at this point.
            wr.get().setHasOptionsMenu(true);
            return new OrderMenuController(wr);
        }
    }

}
