/*
 * Describes the ActivityScope module to Dagger 1 at run time. It declares that the module injects
 * OrdersActivity members and includes BaseActivityScope. It contributes one binding that answers
 * requests for BaseActivity by calling ActivityScope.provideActivity.
 */
package ua.telviro.ui.orders;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
    private static final String[] INJECTS = { "members/ua.telviro.ui.orders.OrdersActivity" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = {
        BaseActivityScope.class,
    };

    public ActivityScope$$ModuleAdapter() {
        // The boolean arguments are overrides=false, complete=false and library=true, matching the
        // @Module declaration on ActivityScope.
        super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }


    @Override
    public void getBindings(BindingsGroup map, ActivityScope module) {
        map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    }

    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
        implements Provider<BaseActivity> {
        private final ActivityScope module;

        public ProvideActivityProvidesAdapter(ActivityScope module) {
            // Key is BaseActivity and singleton is true, mirroring @Singleton, so the graph reuses
            // the first instance it gets from provideActivity.
            super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.orders.ActivityScope", "provideActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override public BaseActivity get() {
            return module.provideActivity();
        }
    }
}
