/*
 * Supplies Dagger with a members injector for CategoriesFilterFlowLayout. attach obtains the
 * FilterController binding and the members binding of BaseFilterFlowLayout from the linker.
 * getDependencies lists both as member-injection dependencies. injectMembers sets the controller
 * field and then delegates to the base class binding. Calling injectMembers before attach finds
 * null bindings.
 */
package ua.telviro.ui.catalogue.filter.view.category;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.catalogue.filter.view.BaseFilterFlowLayout;

/**
 * A {@code Binding<SourceClass>} implementation which satisfies
 * Dagger's infrastructure requirements:
 * <ul>
 * <li>Injects dependencies into the fields and/or methods of SourceClass.
 * </ul>
 */
public final class CategoriesFilterFlowLayout$$InjectAdapter extends Binding<CategoriesFilterFlowLayout>
    implements MembersInjector<CategoriesFilterFlowLayout> {
  private Binding<FilterController> mFilterController;
  private Binding<BaseFilterFlowLayout> supertype;

  public CategoriesFilterFlowLayout$$InjectAdapter() {
    // A members-only, non-singleton binding: there is no provide key, and
    // CategoriesFilterFlowLayout is given as the class that requires it.
    super(null, "members/ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterFlowLayout", NOT_SINGLETON, CategoriesFilterFlowLayout.class);
  }

  @Override
  public void attach(Linker linker) {
    mFilterController = (Binding<FilterController>)linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", CategoriesFilterFlowLayout.class, getClass().getClassLoader());
    // Passing mustHaveInjections false and library true lets the base class link even if it
    // declares nothing to inject.
    supertype = (Binding<BaseFilterFlowLayout>)linker.requestBinding("members/ua.telviro.ui.catalogue.filter.view.BaseFilterFlowLayout", CategoriesFilterFlowLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mFilterController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CategoriesFilterFlowLayout object) {
    object.mFilterController = mFilterController.get();
    // Base class fields are filled after this class's own field, using the same instance.
    supertype.injectMembers(object);
  }

}
