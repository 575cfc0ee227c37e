/*
 * Dagger module that keeps a weak reference to a BaseFragment and adds it to a graph.
 * fragmentScope finds the activity through the fragment's context and returns a builder whose
 * parent is that activity's graph, plus this module. The graph then gets a singleton WeakReference
 * to the fragment and a title toolbar made for it.
 */
package ua.telviro.ui.main;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.BaseTitleToolbar;

@Module(complete = false, includes = BaseFragmentScope.class, library = true, overrides = true)
public final class FragmentScope {

    private final WeakReference<BaseFragment> mBaseFragment;

    private FragmentScope(BaseFragment baseFragment) {
        mBaseFragment = new WeakReference<>(baseFragment);
    }

    public static AppModule.Builder fragmentScope(Fragment fragment) {
        return fragmentScope(BaseFragment.get(fragment));
    }

    public static AppModule.Builder fragmentScope(BaseFragment baseFragment) {
        return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.getContext()).activityGraph())
                .module(new FragmentScope(baseFragment));
    }

    @Provides
    @Singleton
    public WeakReference<BaseFragment> provideFragment() {
        // This wraps the current referent in a new reference; if the fragment was already
        // collected, the result holds null.
        return new WeakReference<>(mBaseFragment.get());
    }

    @Provides
    @Singleton
    public BaseTitleToolbar provideTitleView() {
        // The referent is passed unchecked, so the toolbar factory receives null if the fragment
        // is gone.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get());
    }
}
