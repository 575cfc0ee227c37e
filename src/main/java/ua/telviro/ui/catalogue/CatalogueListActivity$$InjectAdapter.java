/*
 * A Dagger binding that builds and fills in a catalogue list activity. attach resolves two
 * bindings through the linker: the title view, and the members of the base activity. It must run
 * before get or injectMembers, because both read those fields. get calls the no-argument
 * constructor and then injects the members. The title view is set first, and then the base
 * activity's own members are injected.
 */
package ua.telviro.ui.catalogue;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CatalogueListActivity$$InjectAdapter extends Binding<CatalogueListActivity> implements Provider<CatalogueListActivity>, MembersInjector<CatalogueListActivity> {
    private Binding<ua.telviro.ui.view.TitleView> titleView;
    private Binding<ua.telviro.ui.BaseActivity> supertype;

    public CatalogueListActivity$$InjectAdapter() {
        // The arguments are the provide key, the members key, a not-a-singleton flag, and the
        // class that requires the binding.
        super("ua.telviro.ui.catalogue.CatalogueListActivity", "members/ua.telviro.ui.catalogue.CatalogueListActivity", false, ua.telviro.ui.catalogue.CatalogueListActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        titleView = (Binding<ua.telviro.ui.view.TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", ua.telviro.ui.catalogue.CatalogueListActivity.class, getClass().getClassLoader());
        // Requested by members key with mustHaveInjections false and library true, so the base
        // class does not need any injectable members of its own.
        supertype = (Binding<ua.telviro.ui.BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", ua.telviro.ui.catalogue.CatalogueListActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(titleView);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ua.telviro.ui.catalogue.CatalogueListActivity get() {
        ua.telviro.ui.catalogue.CatalogueListActivity result = new ua.telviro.ui.catalogue.CatalogueListActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ua.telviro.ui.catalogue.CatalogueListActivity object) {
        object.titleView = titleView.get();
        // The subclass field is filled before the superclass members are injected.
        supertype.injectMembers(object);
    }

}
