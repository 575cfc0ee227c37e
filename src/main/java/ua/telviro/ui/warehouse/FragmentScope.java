/*
 * Dagger 1 module for the warehouses fragment's graph, built as a child of the activity graph with
 * BaseFragmentScope included. It supplies a weak handle to the fragment and a
 * CollapsingToolbarLayout inflated from warehouses_map_toolbar. It also supplies the TitleToolbar
 * found inside that layout, and a BaseTitleToolbar.
 */
package ua.telviro.ui.warehouse;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.R;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.TitleToolbar;

import unnamed.FragmentGraphHelpers;

@dagger.Module(
        injects = {
                WarehousesFragment.class
        }, complete = false, library = true, includes = BaseFragmentScope.class
)
public final class FragmentScope {

    // Held weakly, so the module does not keep the fragment reachable; get() returns null once the
    // fragment is collected.
    private final WeakReference<BaseFragment> mBaseFragment;

    // Private, so instances are created only through the fragmentScope factories below.
    private FragmentScope(BaseFragment baseFragment) {
        mBaseFragment = new WeakReference<>(baseFragment);
    }

    public static AppModule.Builder fragmentScope(BaseFragment baseFragment){
        // Adds this module to a builder derived from the fragment's activity graph, so fragment
        // bindings can see activity-level ones.
        return FragmentGraphHelpers.childOfActivityGraph(baseFragment).module(new FragmentScope(baseFragment));
    }

    public static AppModule.Builder fragmentScope(Fragment fragment){
        return fragmentScope(BaseFragment.get(fragment));
    }

    @Provides
    @Singleton
    public WeakReference<BaseFragment> provideFragment(){
        // Wraps the current referent in a fresh reference; if the fragment is already gone the
        // result wraps null.
        return new WeakReference<>(mBaseFragment.get());
    }

    @Provides
    @Singleton
    public BaseTitleToolbar provideBaseTitleToolbar(){
        return null;
    }

    @Provides
    @Singleton
    public CollapsingToolbarLayout provideMapToolbar() {
        // Inflates with no parent. Any failure, including a collected fragment, is printed and
        // turns into a null result.
        try {
            //noinspection ConstantConditions
            return (CollapsingToolbarLayout) LayoutInflater.from(mBaseFragment.get().getContext())
                    .inflate(R.layout.warehouses_map_toolbar, null, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Provides
    @Singleton
    public TitleToolbar provideTitleToolbar(CollapsingToolbarLayout view) {
        // Searches the inflated toolbar layout for main_toolbar and casts it, so that view must be
        // a TitleToolbar.
        return (TitleToolbar) view.findViewById(R.id.main_toolbar);
    }
}
