/*
 * Dagger module that exposes the activity it was built with as the BaseActivity binding for
 * BasketActivity and BasketListActivity.
 */
package ua.telviro.ui.basket;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(injects = {
        BasketActivity.class,
        BasketListActivity.class
}, complete = false, includes = BaseActivityScope.class, library = true)
public final class ActivityScope {
    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Starts from the application graph held by MainApplication and adds this module, so activity
    // bindings sit on top of the application-wide ones.
    public static AppModule.Builder activityScope(BaseActivity activity) {
        return AppModule.Builder.fromParent(MainApplication.get(activity).getApplicationGraph())
                .module(new ActivityScope(activity));
    }

    @Provides
    @Singleton
    BaseActivity provideActivity() {
        return baseActivity;
    }
}
