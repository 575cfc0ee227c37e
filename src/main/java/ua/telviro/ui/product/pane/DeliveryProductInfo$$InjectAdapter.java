/*
 * Dagger member-injection binding for DeliveryProductInfo. attach asks the linker for the bindings
 * of the four injected services by class name. getDependencies reports those four as
 * member-injection dependencies. injectMembers copies each binding's value into the matching field
 * of an existing DeliveryProductInfo. attach must run before injectMembers, because the binding
 * fields stay null until then.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;

public final class DeliveryProductInfo$$InjectAdapter extends Binding<DeliveryProductInfo> {
  private Binding<RestApi> mRestApi;
  private Binding<HostProvider> mHostProvider;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  private Binding<AuthController> mAuthController;

  public DeliveryProductInfo$$InjectAdapter() {
    // Only a members key is given, with no provide key and singleton set to false, so this binding
    // fills the fields of an instance created elsewhere instead of constructing one.
    super(null, "members/ua.telviro.ui.product.pane.DeliveryProductInfo", false, DeliveryProductInfo.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names DeliveryProductInfo as the class requiring the binding and loads through
    // this adapter's class loader.
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", DeliveryProductInfo.class, DeliveryProductInfo$$InjectAdapter.class.getClassLoader());
    mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", DeliveryProductInfo.class, DeliveryProductInfo$$InjectAdapter.class.getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", DeliveryProductInfo.class, DeliveryProductInfo$$InjectAdapter.class.getClassLoader());
    mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", DeliveryProductInfo.class, DeliveryProductInfo$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the member-injection set and none into the get set, matching field
    // injection only.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mHostProvider);
    injectMembersBindings.add(mDeepLinkDispatcher);
    injectMembersBindings.add(mAuthController);
  }

  @Override
  public void injectMembers(DeliveryProductInfo object) {
    object.mRestApi = mRestApi.get();
    object.mHostProvider = mHostProvider.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    object.mAuthController = mAuthController.get();
  }
}
