/*
 * Gives Dagger a members injector for SizeFilterFlowLayout. attach fetches the FilterController
 * binding and the BaseFilterFlowLayout members binding, and getDependencies declares both.
 * injectMembers assigns the controller and then lets the base binding inject the inherited
 * members. The bindings are null until attach has run.
 */
package ua.telviro.ui.catalogue.filter.view.size;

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
public final class SizeFilterFlowLayout$$InjectAdapter extends Binding<SizeFilterFlowLayout>
    implements MembersInjector<SizeFilterFlowLayout> {
  private Binding<FilterController> mFilterController;
  private Binding<BaseFilterFlowLayout> supertype;

  public SizeFilterFlowLayout$$InjectAdapter() {
    // Registered with only a members key, not as a singleton, and with SizeFilterFlowLayout as the
    // requiring class.
    super(null, "members/ua.telviro.ui.catalogue.filter.view.size.SizeFilterFlowLayout", NOT_SINGLETON, SizeFilterFlowLayout.class);
  }

  @Override
  public void attach(Linker linker) {
    mFilterController = (Binding<FilterController>)linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", SizeFilterFlowLayout.class, getClass().getClassLoader());
    // mustHaveInjections false and library true allow the base class members binding to resolve
    // without injectable fields.
    supertype = (Binding<BaseFilterFlowLayout>)linker.requestBinding("members/ua.telviro.ui.catalogue.filter.view.BaseFilterFlowLayout", SizeFilterFlowLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mFilterController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SizeFilterFlowLayout object) {
    object.mFilterController = mFilterController.get();
    // Passes the object on so the members declared in BaseFilterFlowLayout are injected too.
    supertype.injectMembers(object);
  }

}
