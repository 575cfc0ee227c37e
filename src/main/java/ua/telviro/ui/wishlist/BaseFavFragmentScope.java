/*
 * Dagger 1 module that exposes a cash-back fragment to that fragment's injection graph through a
 * weak reference, so the graph does not keep the fragment alive. fragmentScope builds a graph
 * builder from the hosting activity's graph and adds a module instance for the fragment.
 * provideFragment then hands out that reference as a singleton.
 */
package ua.telviro.ui.wishlist;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.cashback.BaseCashBackFragment;
import ua.telviro.ui.cashback.available.MainAccountCashBackFragment;
import ua.telviro.ui.cashback.transit.TransitCashBackFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;

@dagger.Module(
        includes = BaseFragmentScope.class,
        injects = {
                MainAccountCashBackFragment.class,
                TransitCashBackFragment.class,
        },
        complete = false,
        library = true)
public class BaseFavFragmentScope {

    // Held weakly, so this module never prevents the fragment from being garbage-collected.
    private final WeakReference<BaseCashBackFragment> mBaseFragment;

    private BaseFavFragmentScope(BaseCashBackFragment fragment) {
        mBaseFragment = new WeakReference<>(fragment);
    }

    public static AppModule.Builder fragmentScope(BaseCashBackFragment fragment) {

        // Needs the fragment's context, which Fragment.getContext returns as null until the
        // fragment is attached.
        BaseActivity baseActivity = BaseActivity.get(fragment.getContext());

        return AppModule.Builder.fromParent(baseActivity.activityGraph())
                .module(new BaseFavFragmentScope(fragment));
    }

    public static AppModule.Builder fragmentScope(Fragment fragment) {
        return fragmentScope(BaseFragment.get(fragment));
    }

    @Provides @Singleton
    public WeakReference<BaseCashBackFragment> provideFragment() {
        // Wraps the current referent in a new reference, which refers to null if the fragment was
        // already collected; with @Singleton the graph keeps only the first result.
        return new WeakReference<>(mBaseFragment.get());
    }
}
