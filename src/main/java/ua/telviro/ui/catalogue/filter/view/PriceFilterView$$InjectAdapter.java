/*
 * Dagger members-injection binding for the price filter view that also fills fields declared in
 * the `HorizontalRangeSeekBar` superclass. `attach` resolves the controller binding and a members
 * binding for the superclass, and both are reported as members-injection dependencies.
 * `injectMembers` sets the view's own controller field and then delegates to the superclass
 * binding for the inherited fields.
 */
package ua.telviro.ui.catalogue.filter.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.view.HorizontalRangeSeekBar;

public final class PriceFilterView$$InjectAdapter extends Binding<PriceFilterView> implements MembersInjector<PriceFilterView> {
  private Binding<FilterController> mFilterController;
  private Binding<HorizontalRangeSeekBar> supertype;

  public PriceFilterView$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.catalogue.filter.view.PriceFilterView", false, PriceFilterView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mFilterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", PriceFilterView.class, getClass().getClassLoader());
    // Requested with the "members/" key so that it injects the superclass's fields instead of
    // providing an instance; the last two flags are passed as false and true.
    supertype = (Binding<HorizontalRangeSeekBar>) linker.requestBinding("members/ua.telviro.ui.view.HorizontalRangeSeekBar", PriceFilterView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mFilterController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PriceFilterView object) {
    object.mFilterController = mFilterController.get();
    // Runs after the view's own field is set, letting the superclass binding fill any fields it
    // declares.
    supertype.injectMembers(object);
  }

}
