package ua.telviro.ui.orders.details;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.BaseActivity;

/**
 * Inject adapter for {@link StatusView}.
 */
public final class StatusView$$InjectAdapter extends Binding<StatusView> {
    /**
     * Dagger adapter that sets StatusView's injected baseActivity field; the view is never built
     * here, only its members are injected.
     */
    private Binding<BaseActivity> baseActivity;

    public StatusView$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.orders.details.StatusView", false, StatusView.class);
    }

    /**
     * Requests the bindings of the injected fields.
     *
     * @param linker Linker that resolves the bindings.
     */
    @Override public void attach(Linker linker) {
        // Looks up the BaseActivity binding by key, using this adapter's class loader.
        baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", StatusView.class, StatusView$$InjectAdapter.class.getClassLoader());
    }

    /**
     * Collects the bindings this binding depends on.
     *
     * @param getBindings Bindings needed to provide an instance.
     * @param injectMembersBindings Bindings needed to inject members.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Needed only for member injection, so it goes in injectMembersBindings and not in
        // getBindings.
        injectMembersBindings.add(baseActivity);
    }

    /**
     * Injects dependencies.
     *
     * @param object Object into which dependencies will be injected
     */
    @Override public void injectMembers(StatusView object) {
        object.baseActivity = baseActivity.get();
    }
}
