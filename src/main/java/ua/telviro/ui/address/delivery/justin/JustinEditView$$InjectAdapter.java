/*
 * Supplies member injection for `JustinEditView`. `attach` looks up three bindings by key from the
 * linker, `getDependencies` reports them, and `injectMembers` copies their current values into the
 * view's public fields. `attach` has to run before `injectMembers`, otherwise the binding fields
 * are still null.
 */
package ua.telviro.ui.address.delivery.justin;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.main.BaseFragment;

/**
 * A {@code Binding<JustinEditView>} implementation that injects
 * the members of {@link JustinEditView}.
 */
public final class JustinEditView$$InjectAdapter extends Binding<JustinEditView> {
  private Binding<RestApi> mRestApi;
  private Binding<CheckoutState> mCheckoutState;
  private Binding<WeakReference<BaseFragment>> baseFragment;

  public JustinEditView$$InjectAdapter() {
    // The null provides-key together with the "members/" key means this binding only injects
    // fields and never constructs the view. `NOT_SINGLETON` means it is not scoped.
    super(null, "members/ua.telviro.ui.address.delivery.justin.JustinEditView", NOT_SINGLETON, JustinEditView.class);
  }

  /**
   * Requests the bindings of the injected members from the linker.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>)linker.requestBinding("ua.telviro.data.rest.RestApi", JustinEditView.class, JustinEditView$$InjectAdapter.class.getClassLoader());
    mCheckoutState = (Binding<CheckoutState>)linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", JustinEditView.class, JustinEditView$$InjectAdapter.class.getClassLoader());
    // The key includes the generic parameter, so it must match the `WeakReference<BaseFragment>`
    // binding's key string exactly.
    baseFragment = (Binding<WeakReference<BaseFragment>>)linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", JustinEditView.class, JustinEditView$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Adds the bindings needed for member injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into `injectMembersBindings` and none into `getBindings`, because there is no
    // constructor injection.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mCheckoutState);
    injectMembersBindings.add(baseFragment);
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(JustinEditView object) {
    object.mRestApi = mRestApi.get();
    object.mCheckoutState = mCheckoutState.get();
    object.baseFragment = baseFragment.get();
  }

}
