/*
 * Dagger module that binds the running activity as BaseActivity for HelpActivity's graph.
 * activityScope builds that graph as a child of the application graph, so HelpActivity sees both
 * app-wide bindings and this activity. HelpActivity.createActivityGraph calls it.
 */
package ua.telviro.ui.help;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@Module(
        injects = HelpActivity.class,
        includes = BaseActivityScope.class,
        complete = false,
        library = true
)
public final class ActivityScope  {
    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        return AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity));
    }

    @Singleton
    @Provides
    BaseActivity provideActivity() {
        return baseActivity;
    }
}
