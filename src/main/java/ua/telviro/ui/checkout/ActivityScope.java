/*
 * Dagger module for the checkout screen that exposes the given activity as BaseActivity and adds
 * BaseActivityScope's bindings.
 */
package ua.telviro.ui.checkout;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@Module(library = true,
        complete = false,
        injects = {CheckoutActivity.class},
        includes = {BaseActivityScope.class})
public final class ActivityScope {

    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Builds a child graph whose parent is the application graph, so app-wide bindings stay
    // reachable next to this module.
    public static AppModule.Builder activityScope(BaseActivity baseActivity){
        return AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity));
    }

    @Provides @Singleton
    BaseActivity provideActivity(){
        return baseActivity;
    }

}
