/*
 * Describes the ActivityScope module to Dagger: the two basket activities it injects,
 * BaseActivityScope as an included module, and one provides binding. getBindings registers that
 * binding under the BaseActivity key, and its get returns the activity held by the module.
 */
package ua.telviro.ui.basket;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
    private static final String[] INJECTS = {
            "members/ua.telviro.ui.basket.BasketActivity",
            "members/ua.telviro.ui.basket.BasketListActivity",
    };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
            BaseActivityScope.class
    };

    public ActivityScope$$ModuleAdapter() {
        // The flags mean the module is not an override, is incomplete and is a library, which
        // matches the @Module attributes on ActivityScope.
        super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, ActivityScope module) {
        map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    }

    /**
     * A {@code @Provides @Singleton} provides binding for
     * the {@link BaseActivity} type.
     */
    public static final class ProvideActivityProvidesAdapter
            extends ProvidesBinding<BaseActivity>
            implements Provider<BaseActivity> {
        private final ActivityScope module;

        public ProvideActivityProvidesAdapter(ActivityScope module) {
            // The binding is a singleton within its graph. setLibrary(true) exempts it from
            // Dagger's check for unused bindings.
            super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.basket.ActivityScope", "provideActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public BaseActivity get() {
            return module.provideActivity();
        }
    }

}
