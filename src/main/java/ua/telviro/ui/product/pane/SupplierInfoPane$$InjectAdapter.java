/*
 * Lets the dependency graph fill the four injected fields of a SupplierInfoPane: the API, the
 * profile controller, the host provider and the deep link dispatcher. attach must run before
 * injectMembers, because it looks up each binding by key. getDependencies reports all four so the
 * graph can check and link them first. Unlike the stickers pane, no member binding of a parent
 * class is requested, so only these four fields are set.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;

public final class SupplierInfoPane$$InjectAdapter extends Binding<SupplierInfoPane> {

  private Binding<RestApi> mRestApi;
  private Binding<ProfileController> profileController;
  private Binding<HostProvider> hostProvider;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;

  public SupplierInfoPane$$InjectAdapter() {
    // The members key and the null provide key mean the pane is injected after it exists and is
    // never constructed here.
    super(null, "members/ua.telviro.ui.product.pane.SupplierInfoPane", false, SupplierInfoPane.class);
  }

  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", SupplierInfoPane.class, SupplierInfoPane$$InjectAdapter.class.getClassLoader());
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", SupplierInfoPane.class, SupplierInfoPane$$InjectAdapter.class.getClassLoader());
    hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", SupplierInfoPane.class, SupplierInfoPane$$InjectAdapter.class.getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", SupplierInfoPane.class, SupplierInfoPane$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(hostProvider);
    injectMembersBindings.add(mDeepLinkDispatcher);
  }

  @Override
  public void injectMembers(SupplierInfoPane object) {
    // Each get returns an instance from the binding found in attach; before attach these binding
    // fields are null.
    object.mRestApi = mRestApi.get();
    object.profileController = profileController.get();
    object.hostProvider = hostProvider.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
  }

}
