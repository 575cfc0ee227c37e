/*
 * Builds an activity-level Dagger graph for one MainActivity: activityScope derives a builder from
 * the application graph and adds this module. Its providers expose the activity as BaseActivity
 * and MainActivity and wrap it in a NavigationFragmentController.
 */
package ua.telviro.ui.main;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(
        injects = MainActivity.class,
        library = true,
        includes = BaseActivityScope.class,
        overrides = true,
        complete = false)
public final class ActivityScope {
    /**
     * Weak, so the graph does not keep the activity alive; get() returns null after it is
     * collected.
     */
    private final WeakReference<MainActivity> mMainActivity;

    public ActivityScope(MainActivity activity) {
        mMainActivity = new WeakReference<>(activity);
    }

    public static AppModule.Builder activityScope(MainActivity activity) {
        return AppModule.Builder.fromParent(MainApplication.get(activity).getApplicationGraph())
                .module(new ActivityScope(activity));
    }

    @Provides
    @Singleton
    public BaseActivity provideActivity() {
        return mMainActivity.get();
    }

    @Provides
    @Singleton
    public MainActivity provideMainActivity() {
        return mMainActivity.get();
    }

    @Provides
    @Singleton
    public NavigationFragmentController provideNavigationFragmentController() {
        // @Singleton makes the graph build one controller and reuse it for later lookups.
        return new NavigationFragmentController(mMainActivity.get());
    }
}
