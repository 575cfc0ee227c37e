/*
 * Supplies the hosting activity to a per-activity graph. activityScope wraps the activity in this
 * module and adds it to a builder seeded with the application graph that MainApplication returns
 * for that activity, so BaseActivity resolves to the given instance.
 */
package ua.telviro.ui.chat.preview;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(complete = false,
               library = true,
               injects = {
                       ChatImagePreviewActivity.class
               },
               includes = {
                       BaseActivityScope.class
               })
public class ActivityScope {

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
    public BaseActivity provideActivity() {
        // Returns the same instance passed to the constructor, which the graph keeps as a
        // singleton.
        return baseActivity;
    }
}
