/*
 * Adds the product actions menu and handles the share item itself, passing menu creation,
 * preparation and every other item to an optional wrapped controller. Two Dagger modules provide
 * it. The activity-scoped one wraps the @SecondMenuController controller and keeps the activity.
 * The fragment-scoped one wraps nothing and keeps the fragment. Share can only act in the fragment
 * form, since selection consults only mFragment.
 */
package ua.telviro.ui.product;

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
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;

public class ProductMenuController implements MenuController {

    /**
     * Activity form: with mFragment null, selecting share does nothing.
     */
    public ProductMenuController(MenuController wrapped, BaseActivity activity) {
        mWrapped = wrapped;
        mActivity = new WeakReference<BaseActivity>(activity);
        mFragment = null;
    }

    public ProductMenuController(MenuController wrapped, WeakReference<BaseFragment> fragmentRef) {
        mWrapped = wrapped;
        mFragment = fragmentRef;
        mActivity = null;
    }

    @Override
    public void createMenu(MenuInflater menuInflater, Menu menu) {
        // The product items are inflated before the wrapped controller adds its own.
        menuInflater.inflate(R.menu.actions_product, menu);
        if(mWrapped != null) {
            mWrapped.createMenu(menuInflater, menu);
        }
    }

    @Override
    public void prepareMenu(Menu menu) {
        if(mWrapped != null) {
            mWrapped.prepareMenu(menu);
        }
    }

    @Override
    public void selectMenuItem(int id, MenuItem item) {
        // Share is consumed here and never reaches mWrapped, even when no Share is available.
        if (id == R.id.action_share) {
            Share share = null;
            // Only a fragment that implements Shareble supplies a Share. A cleared reference or
            // any other fragment leaves share null, so nothing happens.
            if (mFragment != null && mFragment.get() instanceof Shareble) {
                share = ((Shareble)mFragment.get()).getShare();
            }
            if (share != null) {
                // The Share is run against the activity that hosts the fragment.
                share.doit(mFragment.get().getActivity());
            }
        } else {
            if (mWrapped != null) {
                mWrapped.selectMenuItem(id, item);
            }
        }
    }

    private final MenuController mWrapped;
    /**
     * Weak references do not keep the activity or fragment from being garbage collected, so either
     * may read as null later.
     */
    private final WeakReference<BaseActivity> mActivity;
    private final WeakReference<BaseFragment> mFragment;

    /**
     * overrides = true lets this MenuController binding replace the one from the scope it adds to.
     */
    @Module(
            complete = false,
            overrides = true,
            library = true,
            addsTo = BaseActivityScope.class
    )
    public static class FinalModuleScope {
        @Provides
        @Singleton
        public MenuController provideMenuController(@SecondMenuController MenuController model, BaseActivity activity) {
            return new ProductMenuController(model, activity);
        }
    }

    @Module(
            complete = false,
            overrides = true,
            library = true,
            addsTo = BaseFragmentScope.class
    )
    public static class FinalFragmentModuleScope {
        @Provides
        @Singleton
        public MenuController provideMenuController(WeakReference<BaseFragment> fragmentWeakReference) {
            // Dereferences immediately, so the fragment must still be alive when the binding is
            // first requested. Enabling the options menu makes the fragment receive menu
            // callbacks.
            fragmentWeakReference.get().setHasOptionsMenu(true);
            return new ProductMenuController(null, fragmentWeakReference);
        }
    }
}
