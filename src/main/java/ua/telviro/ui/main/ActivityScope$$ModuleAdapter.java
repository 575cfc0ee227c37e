/*
 * Registers ActivityScope's three provider methods with Dagger's runtime binding map, keyed by the
 * fully qualified names of BaseActivity, MainActivity and NavigationFragmentController.
 * getBindings creates one ProvidesBinding adapter per method. Each adapter holds the module
 * instance and calls the matching method on get(), so every lookup is answered by the module
 * itself. The constructor hands ModuleAdapter the same metadata that the @Module annotation on
 * ActivityScope declares.
 */
package ua.telviro.ui.main;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
    /**
     * Members-injection key marking MainActivity as a class whose fields are injected from this
     * module's graph.
     */
    private static final String[] INJECTS = { "members/ua.telviro.ui.main.MainActivity" };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    /**
     * Pulls BaseActivityScope's bindings into the same graph as this module's.
     */
    private static final Class<?>[] INCLUDES = { BaseActivityScope.class };

    public ActivityScope$$ModuleAdapter() {
        // overrides lets these bindings replace same-keyed ones from the parent graph, complete
        // false tolerates dependencies bound elsewhere, and library true allows bindings that
        // nothing injects.
        super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override public void getBindings(BindingsGroup map, ActivityScope module) {
        // Each key must equal the type name an injection site requests, so renaming or moving one
        // of these classes means updating the string here and in the adapter constructor.
        map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
        map.contributeProvidesBinding("ua.telviro.ui.main.MainActivity", new ProvideMainActivityProvidesAdapter(module));
        map.contributeProvidesBinding("ua.telviro.data.fragments.NavigationFragmentController", new ProvideNavigationFragmentControllerProvidesAdapter(module));
    }

    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
            implements Provider<BaseActivity> {
        private final ActivityScope module;

        public ProvideActivityProvidesAdapter(ActivityScope module) {
            // Arguments are the key, the singleton flag mirroring @Singleton, and the module class
            // and method names used in error messages.
            super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.main.ActivityScope", "provideActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public BaseActivity get() {
            // Can yield null once the activity has been collected, because the module holds it
            // only weakly.
            return module.provideActivity();
        }
    }

    public static final class ProvideMainActivityProvidesAdapter extends ProvidesBinding<MainActivity>
            implements Provider<MainActivity> {
        private final ActivityScope module;

        public ProvideMainActivityProvidesAdapter(ActivityScope module) {
            super("ua.telviro.ui.main.MainActivity", true, "ua.telviro.ui.main.ActivityScope", "provideMainActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public MainActivity get() {
            return module.provideMainActivity();
        }
    }

    public static final class ProvideNavigationFragmentControllerProvidesAdapter extends ProvidesBinding<NavigationFragmentController>
            implements Provider<NavigationFragmentController> {
        private final ActivityScope module;

        public ProvideNavigationFragmentControllerProvidesAdapter(ActivityScope module) {
            super("ua.telviro.data.fragments.NavigationFragmentController", true, "ua.telviro.ui.main.ActivityScope", "provideNavigationFragmentController");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public NavigationFragmentController get() {
            return module.provideNavigationFragmentController();
        }
    }
}
