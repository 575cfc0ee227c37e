/*
 * Holds the current BaseActivity and offers it as a binding in a child graph built on the
 * application graph; OrderQRActivity uses that graph as its activity graph.
 */
package ua.telviro.ui.orders.qr;

import dagger.Provides;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

@dagger.Module(
        includes = BaseActivityScope.class,
        injects = {
                OrderQRActivity.class,
        },
        complete = false,
        library = true
)
public final class ActivityScope {

    private final BaseActivity baseActivity;

    // The returned builder starts from the application's graph and adds this module wrapping the
    // given activity; the caller turns it into a graph with getResultGraph.
    public static AppModule.Builder activityScope(BaseActivity activity) {
        return AppModule.Builder
                .fromParent(MainApplication.get(activity).getApplicationGraph())
                .module(new ActivityScope(activity));
    }

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Provides
    @Singleton
    public BaseActivity provideActivity() {
        return baseActivity;
    }

}
