/*
 * Dagger members-injection adapter that fills the FilterController and TitleToolbar fields of a
 * ProductFiltersView. attach asks the linker for a binding for each dependency, keyed by its class
 * name. getDependencies reports both as members-injection dependencies, and injectMembers copies
 * each binding's get() result into the view's package-visible field. attach must run before
 * injectMembers, because both binding fields stay null until then.
 */
package ua.telviro.ui.products;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.view.TitleToolbar;

public final class ProductFiltersView$$InjectAdapter extends Binding<ProductFiltersView> implements MembersInjector<ProductFiltersView> {

    private Binding<FilterController> mFilterController;
    private Binding<TitleToolbar> titleToolbar;

    public ProductFiltersView$$InjectAdapter() {
        // With a null provide key this binding cannot create ProductFiltersView instances; it only
        // injects members into views that already exist.
        super(null, "members/ua.telviro.ui.products.ProductFiltersView", false, ProductFiltersView.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mFilterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", ProductFiltersView.class, (getClass().getClassLoader()));
        titleToolbar = (Binding<TitleToolbar>) linker.requestBinding("ua.telviro.ui.view.TitleToolbar", ProductFiltersView.class, (getClass().getClassLoader()));
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mFilterController);
        injectMembersBindings.add(titleToolbar);
    }

    @Override
    public void injectMembers(ProductFiltersView object) {
        object.mFilterController = mFilterController.get();
        object.titleToolbar = titleToolbar.get();
    }
}
