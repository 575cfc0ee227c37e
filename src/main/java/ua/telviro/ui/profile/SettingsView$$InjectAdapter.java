/*
 * Lets Dagger fill SettingsView's injected field. attach() resolves the RestApi bound under the
 * name AuthRestApi, getDependencies() reports it, and injectMembers() copies its value into the
 * view. attach() must run before injectMembers().
 */
package ua.telviro.ui.profile;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

@SuppressWarnings("unchecked")
public final class SettingsView$$InjectAdapter extends Binding<SettingsView> {

    private Binding<RestApi> mRestApi;

    public SettingsView$$InjectAdapter() {
        // There is a members key but no provide key, so this binding only injects existing views
        // and never creates one.
        super(null, "members/ua.telviro.ui.profile.SettingsView", false, SettingsView.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", SettingsView.class, SettingsView$$InjectAdapter.class.getClassLoader());

    }

    @Override
    public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set1) {
        // Listed in the second set because the binding is needed for member injection.
        set1.add(mRestApi);
    }

    @Override
    public void injectMembers(SettingsView object) {
        object.mRestApi = mRestApi.get();
    }
}
