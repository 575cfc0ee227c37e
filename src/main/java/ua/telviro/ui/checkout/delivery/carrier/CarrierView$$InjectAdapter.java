/*
 * Dagger members-injection binding for CarrierView. It resolves a CheckoutState binding in attach,
 * reports it in getDependencies, and assigns it to the view's field in injectMembers.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;

public final class CarrierView$$InjectAdapter extends Binding<CarrierView> implements MembersInjector<CarrierView> {
  private Binding<CheckoutState> checkoutState;

  public CarrierView$$InjectAdapter() {
    // The provide key is null, so this binding never creates a view. It only fills fields on one
    // that already exists.
    super(null, "members/ua.telviro.ui.checkout.delivery.carrier.CarrierView", false, ua.telviro.ui.checkout.delivery.carrier.CarrierView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", ua.telviro.ui.checkout.delivery.carrier.CarrierView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(checkoutState);
  }

  @Override
  public void injectMembers(CarrierView object) {
    // No parent-class binding is requested, so only this one field is set.
    object.checkoutState = checkoutState.get();
  }

}
