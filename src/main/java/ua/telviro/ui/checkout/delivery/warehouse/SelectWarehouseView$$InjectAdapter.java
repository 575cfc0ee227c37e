/*
 * Fills the injected fields of an existing SelectWarehouseView. attach looks up the CheckoutState
 * binding and the members binding of BoundedLinearLayout. getDependencies reports both so the
 * graph can check them, and injectMembers applies them. attach must run before injectMembers,
 * because both binding fields stay null until then.
 */
package ua.telviro.ui.checkout.delivery.warehouse;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.ui.tools.BoundedLinearLayout;

/**
 * Injector for ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView.
 */
public final class SelectWarehouseView$$InjectAdapter extends Binding<SelectWarehouseView>
    implements MembersInjector<SelectWarehouseView> {
  private Binding<CheckoutState> checkoutState;
  private Binding<BoundedLinearLayout> supertype;

  public SelectWarehouseView$$InjectAdapter() {
    // The null provide key means this binding only fills fields of a view that already exists and
    // never constructs one.
    super(null, "members/ua.telviro.ui.checkout.delivery.warehouse.SelectWarehouseView", false, SelectWarehouseView.class);
  }
  @Override public void attach(Linker linker) {
    checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", SelectWarehouseView.class, getClass().getClassLoader());
    supertype = (Binding<BoundedLinearLayout>) linker.requestBinding("members/ua.telviro.ui.tools.BoundedLinearLayout", SelectWarehouseView.class, getClass().getClassLoader(), false, true);
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(checkoutState);
    injectMembersBindings.add(supertype);
  }
  @Override public void injectMembers(SelectWarehouseView object) {
    object.checkoutState = checkoutState.get();
    // Delegates to the parent-class binding so fields declared on BoundedLinearLayout are filled
    // as well.
    supertype.injectMembers(object);
  }
}
