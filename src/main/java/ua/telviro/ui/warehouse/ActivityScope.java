/*
 * A Dagger module that exposes one activity instance as the BaseActivity binding for
 * WarehouseActivity and WarehouseMapActivity. activityScope starts a builder from the application
 * graph and adds this module, so activity bindings are layered over application ones.
 */
package ua.telviro.ui.warehouse;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(injects = {WarehouseMapActivity.class
                   , WarehouseActivity.class
                   }, includes = BaseActivityScope.class, complete = false, library = true)
public final class ActivityScope {

    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public static AppModule.Builder activityScope(BaseActivity activity) {
        return AppModule.Builder.fromParent(
            MainApplication.get(activity).getApplicationGraph())
            .module(new ActivityScope(activity));
    }

    @Provides
    @Singleton
    BaseActivity provideActivity() {

        return baseActivity;
    }

}
