/*
 * Dagger module that ties a graph to one activity. activityScope starts a builder from the
 * application's graph and adds a new module instance wrapping the activity. provideActivity
 * returns that same stored activity to anything that asks for BaseActivity.
 */
package ua.telviro.ui.profile;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(
        complete = false,
        library = true,
        includes = BaseActivityScope.class,
        injects = ProfileActivity.class
)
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
