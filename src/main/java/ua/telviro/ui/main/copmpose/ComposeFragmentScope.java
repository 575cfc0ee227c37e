/*
 * Dagger module for BaseComposeFragment that keeps a weak reference to the fragment and includes
 * BaseFragmentScope. fragmentScope finds the activity through the fragment's context and returns a
 * builder whose parent is that activity's graph, plus this module. The graph then gets a singleton
 * WeakReference to the fragment.
 */
package ua.telviro.ui.main.copmpose;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;

@Module(complete = false, includes = BaseFragmentScope.class, library = true, overrides = true)
public final class ComposeFragmentScope {

    private final WeakReference<BaseComposeFragment> mBaseFragment;

    private ComposeFragmentScope(BaseComposeFragment baseFragment) {
        mBaseFragment = new WeakReference<>(baseFragment);
    }

    public static AppModule.Builder fragmentScope(Fragment fragment) {
        // Passes the result of BaseComposeFragment.get on to the BaseComposeFragment overload.
        return fragmentScope(BaseComposeFragment.Companion.get(fragment));
    }

    public static AppModule.Builder fragmentScope(BaseComposeFragment baseFragment) {
        return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.getContext()).activityGraph())
                .module(new ComposeFragmentScope(baseFragment));
    }

    @Provides
    @Singleton
    public WeakReference<BaseComposeFragment> provideFragment() {
        // This wraps the current referent in a new reference, which holds null if the fragment was
        // already collected.
        return new WeakReference<>(mBaseFragment.get());
    }
}
