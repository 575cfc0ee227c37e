/*
 * Registers the ActivityScope module with the graph. It names ChatImagePreviewActivity as the type
 * whose members it injects and pulls in BaseActivityScope. getBindings binds the BaseActivity key
 * to a provider that calls provideActivity on the module instance it is handed, so the binding
 * returns the activity that instance holds.
 */
package ua.telviro.ui.chat.preview;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {

    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
    private static final String[] INJECTS = new String[] { "members/ua.telviro.ui.chat.preview.ChatImagePreviewActivity", };
    private static final Class<?>[] INCLUDES = new Class<?>[] { BaseActivityScope.class, };

    public ActivityScope$$ModuleAdapter() {
        // The trailing flags line up with complete = false and library = true on the module
        // annotation, and the empty static-injection list means no static fields are set.
        super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, ActivityScope module) {
        map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    }

    /**
     * A {@link Provider} that supplies the {@link BaseActivity} through
     * {@link ActivityScope#provideActivity()}.
     */
    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity> implements Provider<BaseActivity> {

        private final ActivityScope module;

        public ProvideActivityProvidesAdapter(ActivityScope module) {
            // The key must match the one passed to contributeProvidesBinding, and true marks the
            // binding as singleton, matching @Singleton on provideActivity.
            super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.chat.preview.ActivityScope", "provideActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public BaseActivity get() {
            return module.provideActivity();
        }
    }
}
