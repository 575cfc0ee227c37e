/*
 * Dagger module that builds a child of the activity graph for NortazoIDFragment and
 * SelfieFragment. It supplies them with their host fragment and a title toolbar made for that
 * fragment. The fragment is held only through a weak reference.
 */
package ua.telviro.ui.kastaid;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import unnamed.FragmentGraphHelpers;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;

@dagger.Module(injects = {NortazoIDFragment.class, SelfieFragment.class},
        complete = false, library = true, includes = BaseFragmentScope.class)
public final class FragmentScope {

    private final WeakReference<BaseFragment> mBaseFragment;

    private FragmentScope(BaseFragment baseFragment) {
        // Because the fragment is held weakly, this module and its graph do not keep the fragment
        // reachable.
        mBaseFragment = new WeakReference<>(baseFragment);
    }

    public static AppModule.Builder fragmentScope(Fragment fragment) {
        return fragmentScope(BaseFragment.get(fragment));
    }

    public static AppModule.Builder fragmentScope(BaseFragment baseFragment) {
        return FragmentGraphHelpers.childOfActivityGraph(baseFragment)

                .module(new FragmentScope(baseFragment))
                .module(new RemoveMenuController.FinalFragmentModuleScope());
    }

    @Singleton
    @Provides
    public WeakReference<BaseFragment> provideFragment() {
        // The result is a new weak reference to the same fragment. If the fragment has already
        // been collected, the new reference is empty as well.
        return new WeakReference<BaseFragment>(mBaseFragment.get());
    }

    @Singleton
    @Provides
    public BaseTitleToolbar provideTitleView() {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get());
    }
}
