/*
 * Dagger members-injection binding for SelectBonusView. attach resolves a CheckoutState binding
 * and the members binding of SearchListView through the Linker. getDependencies reports both
 * bindings for graph validation. injectMembers sets the view's own field and then hands the object
 * to the parent-class injector.
 */
package ua.telviro.ui.checkout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.ui.view.SearchListView;

public final class SelectBonusView$$InjectAdapter extends Binding<SelectBonusView> implements MembersInjector<SelectBonusView> {
  private Binding<CheckoutState> checkoutState;
  private Binding<SearchListView> supertype;

  public SelectBonusView$$InjectAdapter() {
    // The provide key is null, so this binding only injects fields into an existing view and never
    // creates one.
    super(null, "members/ua.telviro.ui.checkout.SelectBonusView", false, ua.telviro.ui.checkout.SelectBonusView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", ua.telviro.ui.checkout.SelectBonusView.class, getClass().getClassLoader());
    // The SearchListView members binding is requested so fields declared on the parent class get
    // injected as well.
    supertype = (Binding<SearchListView>) linker.requestBinding("members/ua.telviro.ui.view.SearchListView", ua.telviro.ui.checkout.SelectBonusView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(checkoutState);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SelectBonusView object) {
    object.checkoutState = checkoutState.get();
    // The parent's fields are filled after this class's field, using the same object.
    supertype.injectMembers(object);
  }

}
