/*
 * Dagger 1 module that makes one given activity injectable as BaseActivity, inside an activity
 * graph built on top of the application graph.
 */
package ua.telviro.ui.orders;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(
        includes = BaseActivityScope.class,
        injects = OrdersActivity.class,
        complete = false, library = true
)
public final class ActivityScope {
    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Starts a graph builder from the application's graph and adds this module, so activity
     * bindings sit above application bindings. The caller finishes it, as OrdersActivity does with
     * getResultGraph().
     */
    public static AppModule.Builder activityScope(BaseActivity activity) {
        return AppModule.Builder.fromParent(MainApplication.get(activity).getApplicationGraph())
                .module(new ActivityScope(activity));

    }

    /**
     * Always returns the activity passed to the constructor.
     */
    @Provides @Singleton
    BaseActivity provideActivity() {
        return baseActivity;
    }

}
