package ua.telviro.ui.orders.details;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code dagger.internal.Binding} for {@link OrderDetailsActivity}.
 * Injects its dependencies and supertype member bindings.
 */
public final class OrderDetailsActivity$$InjectAdapter extends Binding<OrderDetailsActivity> implements MembersInjector<OrderDetailsActivity>, Provider<OrderDetailsActivity> {
  /**
   * Bindings are resolved in attach and stay null until then.
   */
  private Binding<TitleView> titleView;
  private Binding<AuthController> authController;
  private Binding<BaseActivity> supertype;

  public OrderDetailsActivity$$InjectAdapter() {
    // Arguments are the provide key, the members key, not a singleton, and the class that required
    // it. Keys must match the fully qualified class name.
    super("ua.telviro.ui.orders.details.OrderDetailsActivity", "members/ua.telviro.ui.orders.details.OrderDetailsActivity", false, OrderDetailsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", OrderDetailsActivity.class, getClass().getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", OrderDetailsActivity.class, getClass().getClassLoader());
    // false: BaseActivity need not have @Inject members. true: library lookup, so an unused
    // binding is not an error.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", OrderDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@link OrderDetailsActivity}.
   */
  @Override
  public OrderDetailsActivity get() {
    // Activities are normally created by Android, so the injectMembers path is the one used for
    // them.
    OrderDetailsActivity result = new OrderDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Populates the {@code injectMembersBindings} set with the bindings of the
   * {@code @Inject} fields and of the supertype members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed. injectBindings stays empty because there is no @Inject
    // constructor.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the fields annotated with {@code @Inject} on {@code object},
   * then the supertype members.
   */
  @Override
  public void injectMembers(OrderDetailsActivity object) {
    // Own fields are set first, then the BaseActivity members.
    object.titleView = titleView.get();
    object.authController = authController.get();
    supertype.injectMembers(object);
  }
}
