/*
 * Wires the three injected fields of NovaPoshtaEditView through Dagger's Binding API. attach looks
 * up a binding for each dependency by its key string, and getDependencies reports those bindings
 * as members-injection dependencies. injectMembers then copies each binding's current value into
 * the view's public fields. attach must run before injectMembers, because the three binding fields
 * stay null until it does.
 */
package ua.telviro.ui.address.delivery.novaposhta;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.main.BaseFragment;

public final class NovaPoshtaEditView$$InjectAdapter extends Binding<NovaPoshtaEditView>  {
  private Binding<RestApi> mRestApi;
  private Binding<CheckoutState> mCheckoutState;
  private Binding<WeakReference<BaseFragment>> baseFragment;

  public NovaPoshtaEditView$$InjectAdapter() {
    // A null provide key with a "members/" key makes this binding only fill the members of an
    // existing instance, and false marks it as not a singleton.
    super(null, "members/ua.telviro.ui.address.delivery.novaposhta.NovaPoshtaEditView", false, NovaPoshtaEditView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", NovaPoshtaEditView.class, getClass().getClassLoader());
    mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", NovaPoshtaEditView.class, getClass().getClassLoader());
    // The key carries the generic argument, so it matches only a binding for
    // WeakReference<BaseFragment>, not a raw WeakReference.
    baseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", NovaPoshtaEditView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mCheckoutState);
    injectMembersBindings.add(baseFragment);
  }

  @Override
  public void injectMembers(NovaPoshtaEditView object) {
    // Each get() returns the value from the binding found in attach, and that value is assigned
    // straight into the view's public field.
    object.mRestApi = mRestApi.get();
    object.mCheckoutState = mCheckoutState.get();
    object.baseFragment = baseFragment.get();
  }
}
