/*
 * Dagger binding that members-injects OrdersCountView. attach looks up the ProfileController
 * binding and the RoundedLayout members binding, getDependencies reports both, and injectMembers
 * sets profileController before letting the supertype binding fill inherited members. attach must
 * run first, because both fields are null until then.
 */
package ua.telviro.ui.campaigns.orders;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.view.RoundedLayout;

public final class OrdersCountView$$InjectAdapter extends Binding<OrdersCountView> {
  private Binding<ProfileController> profileController;
  private Binding<RoundedLayout> supertype;

  public OrdersCountView$$InjectAdapter() {
    // The null provide key means this binding only injects members of an existing view and does
    // not construct one.
    super(null, "members/ua.telviro.ui.campaigns.orders.OrdersCountView", false, OrdersCountView.class);
  }

  @Override
  public void attach(Linker linker) {
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", OrdersCountView.class, OrdersCountView$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<RoundedLayout>) linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", OrdersCountView.class, OrdersCountView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(OrdersCountView object) {
    object.profileController = profileController.get();
    supertype.injectMembers(object);
  }

}
