/*
 * Fills the injected CheckoutState field of a WarehouseView. attach looks up the binding,
 * getDependencies reports it so the graph can check it, and injectMembers copies its value into
 * the view. attach has to run first, because the binding field is null until then.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;

/**
 * Injector for ua.telviro.ui.checkout.delivery.warehouse.WarehouseView.
 */
public final class WarehouseView$$InjectAdapter extends Binding<WarehouseView>
    implements MembersInjector<WarehouseView> {
  private Binding<CheckoutState> checkoutState;

  public WarehouseView$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.checkout.delivery.warehouse.WarehouseView", false, WarehouseView.class);
  }
  @Override public void attach(Linker linker) {
    checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", WarehouseView.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(checkoutState);
  }
  @Override public void injectMembers(WarehouseView object) {
    // No parent-class binding is applied here, so this is the only field filled.
    object.checkoutState = checkoutState.get();
  }
}
