/*
 * Supplies an activity's own object graph. It extends the application graph with this module,
 * which exposes the activity itself and a null fragment reference.
 */
package ua.telviro.ui.orders.details;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.main.BaseFragment;

@Module(
        injects = {
                OrderDetailsActivity.class
        },
        includes = BaseActivityScope.class, library = true, complete = false
)
public final class ActivityScope {

    // Holds the activity passed in at construction, so provideActivity always returns that same
    // instance.
    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Builds the builder for a child graph whose parent is the application's graph taken from the
    // activity's context. Callers then call getResultGraph on it.
    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        return AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity));
    }

    @Singleton
    @Provides
    BaseActivity provideActivity() {
        return baseActivity;
    }

    // This screen shows no fragment, so its views get a null fragment, as in ua.telviro.ui.ActivityScope.
    @Singleton
    @Provides
    WeakReference<BaseFragment> provideNullFragment() {
        return null;
    }
}
