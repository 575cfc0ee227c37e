/*
 * Per-activity Dagger module that holds its activity weakly and exposes it as BaseActivity. It
 * binds the BaseFragment weak reference, MainActivity and TitleToolbar to null. activityScope
 * builds the child graph builder from the application graph and adds a new instance of this
 * module.
 */
package ua.telviro.ui;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.TitleToolbar;

@dagger.Module(
        complete = false,
        library = true,
        overrides = true,
        includes = {
                BaseActivityScope.class,
        }
)
public class ActivityScope {
    // The reference is weak, so the module kept by the graph does not keep the activity reachable.
    // provideActivity returns null once the activity has been collected.
    private final WeakReference<BaseActivity> baseActivity;

    private ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = new WeakReference<>(baseActivity);
    }

    // The only way to create the module: it starts from the application graph found through the
    // activity and adds an instance bound to that activity.
    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        return AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity));
    }

    @Provides
    @Singleton
    public WeakReference<BaseFragment> provideNullFragment() {
        return null;
    }

    @Provides
    public TitleToolbar provideMainTitleView(BaseActivity activity) {
        return null;
    }

    @Provides @Singleton
    public MainActivity provideNullMainActivity() {
        return null;
    }

    @Provides @Singleton
    public BaseActivity provideActivity(){
        return baseActivity.get();
    }
}
