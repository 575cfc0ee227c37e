/*
 * Lets Dagger fill the injected members of a BrandFilterFlowLayout. attach asks the linker for the
 * FilterController binding and for the members binding of BaseFilterFlowLayout, getDependencies
 * reports both, and injectMembers uses them on an instance. attach has to run before
 * injectMembers, since both binding fields are null until then.
 */
package ua.telviro.ui.catalogue.filter.view.brand;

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
public final class BrandFilterFlowLayout$$InjectAdapter extends Binding<BrandFilterFlowLayout>
    implements MembersInjector<BrandFilterFlowLayout> {
  private Binding<FilterController> mFilterController;
  private Binding<BaseFilterFlowLayout> supertype;

  public BrandFilterFlowLayout$$InjectAdapter() {
    // Keyed only by the members key, with no provide key, as a non-singleton binding that
    // BrandFilterFlowLayout requires.
    super(null, "members/ua.telviro.ui.catalogue.filter.view.brand.BrandFilterFlowLayout", NOT_SINGLETON, BrandFilterFlowLayout.class);
  }

  @Override
  public void attach(Linker linker) {
    mFilterController = (Binding<FilterController>)linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", BrandFilterFlowLayout.class, getClass().getClassLoader());
    // The base class is requested by its members key with mustHaveInjections false and library
    // true, so linking does not demand injectable members there.
    supertype = (Binding<BaseFilterFlowLayout>)linker.requestBinding("members/ua.telviro.ui.catalogue.filter.view.BaseFilterFlowLayout", BrandFilterFlowLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mFilterController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BrandFilterFlowLayout object) {
    object.mFilterController = mFilterController.get();
    // The same object is passed on so that fields declared in BaseFilterFlowLayout are injected as
    // well.
    supertype.injectMembers(object);
  }

}
