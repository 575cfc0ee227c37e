/*
 * Dagger 1 module that exposes one BaseActivity as a singleton and injects
 * ProductListDeepLinkActivity. activityScope returns an AppModule.Builder started from the
 * application graph, with this module added for the given activity.
 */
package ua.telviro.ui.products;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@Module(library = true,
        complete = false,
        injects = ProductListDeepLinkActivity.class,
        includes = BaseActivityScope.class)
public final class ActivityScope {
    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        // The parent graph comes from the application reached through the activity.
        MainApplication app = MainApplication.get(baseActivity);
        return AppModule.Builder.fromParent(app.getApplicationGraph())
                .module(new ActivityScope(baseActivity));
    }

    @Provides @Singleton
    BaseActivity provideActivity() {
        return baseActivity;
    }
}
