/*
 * Binds seven dependencies into an OrderDetailsView through Dagger 1 members injection. attach
 * resolves each dependency by its string key through the Linker. getDependencies reports them all
 * as members-injection dependencies. injectMembers then copies each binding's current value into
 * the view's package-visible fields. attach has to run before injectMembers, because every Binding
 * field stays null until then.
 */
package ua.telviro.ui.orders.details;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;

public final class OrderDetailsView$$InjectAdapter extends Binding<OrderDetailsView> {
  private Binding<OrderBasketAdapter> orderBasketAdapter;
  private Binding<GlobalOrderBasketAdapter> globalOrderBasketAdapter;
  private Binding<StatusAdapter> paymentsAdapter;
  private Binding<BaseActivity> mActivity;
  private Binding<AuthController> authController;
  private Binding<RestApi> mRestApi;
  private Binding<WeakReference<BaseFragment>> mBaseFragment;

  public OrderDetailsView$$InjectAdapter() {
    // A null provide key with a "members/" key means this binding can only fill fields of an
    // existing view and cannot construct one; false marks it as not a singleton.
    super(null, "members/ua.telviro.ui.orders.details.OrderDetailsView", false, OrderDetailsView.class);
  }

  /**
   * Each key must match the key under which a module binds that type, or linking fails for
   * OrderDetailsView.
   */
  @Override
  public void attach(Linker linker) {
    orderBasketAdapter = (Binding<OrderBasketAdapter>) linker.requestBinding("ua.telviro.ui.orders.details.OrderBasketAdapter", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    globalOrderBasketAdapter = (Binding<GlobalOrderBasketAdapter>) linker.requestBinding("ua.telviro.ui.orders.details.GlobalOrderBasketAdapter", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    paymentsAdapter = (Binding<StatusAdapter>) linker.requestBinding("ua.telviro.ui.orders.details.StatusAdapter", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    // The key carries the Named qualifier, so only the RestApi bound as AuthRestApi satisfies it,
    // not an unqualified RestApi binding.
    mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
    // The key includes the type argument, so a binding for a raw WeakReference would not match.
    mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", OrderDetailsView.class, OrderDetailsView$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(orderBasketAdapter);
    injectMembersBindings.add(globalOrderBasketAdapter);
    injectMembersBindings.add(paymentsAdapter);
    injectMembersBindings.add(mActivity);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mBaseFragment);
  }

  /**
   * Each get() is called once per injection, so the view receives whatever instance each binding
   * yields at that moment.
   */
  @Override
  public void injectMembers(OrderDetailsView object) {
    object.orderBasketAdapter = orderBasketAdapter.get();
    object.globalOrderBasketAdapter = globalOrderBasketAdapter.get();
    object.paymentsAdapter = paymentsAdapter.get();
    object.mActivity = mActivity.get();
    object.authController = authController.get();
    object.mRestApi = mRestApi.get();
    object.mBaseFragment = mBaseFragment.get();
  }
}
