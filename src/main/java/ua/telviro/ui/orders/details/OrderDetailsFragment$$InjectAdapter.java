/*
 * Dagger binding that creates OrderDetailsFragment instances and fills their injected field.
 * attach resolves the AuthController binding and a members-only binding for BaseFragment through
 * the Linker. getDependencies reports both as member-injection dependencies. get builds the
 * fragment with its no-argument constructor and then runs injectMembers, which sets authController
 * and then hands the same object to the BaseFragment binding.
 */
package ua.telviro.ui.orders.details;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.ui.main.BaseFragment;

/**
 * {@link Binding} for {@link OrderDetailsFragment}.
 */
public final class OrderDetailsFragment$$InjectAdapter extends Binding<OrderDetailsFragment> {
  private Binding<BaseFragment> supertype;
  private Binding<AuthController> authController;

  public OrderDetailsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call returns a new
    // fragment.
    super("ua.telviro.ui.orders.details.OrderDetailsFragment", "members/ua.telviro.ui.orders.details.OrderDetailsFragment", false, OrderDetailsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", OrderDetailsFragment.class, OrderDetailsFragment$$InjectAdapter.class.getClassLoader());
    // The members/ key asks only for BaseFragment's field injection, not for a way to construct
    // it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", OrderDetailsFragment.class, OrderDetailsFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(authController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OrderDetailsFragment get() {
    OrderDetailsFragment result = new OrderDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderDetailsFragment object) {
    object.authController = authController.get();
    // The subclass field is set first, then the superclass fields are injected into the same
    // object.
    supertype.injectMembers(object);
  }

}
