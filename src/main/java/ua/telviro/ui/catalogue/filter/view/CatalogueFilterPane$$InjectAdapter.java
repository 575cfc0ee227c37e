/*
 * Dagger members-injection binding for the filter pane. `attach` must resolve the
 * `FilterController` binding through the linker before `injectMembers` runs, because
 * `injectMembers` reads from that binding. `getDependencies` reports the controller as a
 * members-injection dependency, and `injectMembers` writes the provided instance into the pane's
 * package-visible field.
 */
package ua.telviro.ui.catalogue.filter.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.catalogue.filter.controller.FilterController;

public final class CatalogueFilterPane$$InjectAdapter extends Binding<CatalogueFilterPane> implements MembersInjector<CatalogueFilterPane> {
  private Binding<FilterController> filterController;

  public CatalogueFilterPane$$InjectAdapter() {
    // Has no provide key, so this binding serves only members injection; the false flag marks it
    // as not a singleton.
    super(null, "members/ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane", false, CatalogueFilterPane.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    filterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", CatalogueFilterPane.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(filterController);
  }

  @Override
  public void injectMembers(CatalogueFilterPane object) {
    object.filterController = filterController.get();
  }

}
