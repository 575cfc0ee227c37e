/*
 * Dagger 1 binding for OrdersActivity field injection. attach looks up bindings for the two
 * injected fields and for BaseActivity's members. injectMembers then copies their values into an
 * activity and hands it on to the BaseActivity injector. attach must run before injectMembers or
 * get, since the binding fields stay null until then.
 */
package ua.telviro.ui.orders;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A binding representing an object's dependencies.
 */
public final class OrdersActivity$$InjectAdapter extends Binding<OrdersActivity> implements MembersInjector<OrdersActivity>, Provider<OrdersActivity> {
  private Binding<RestApi> mRestApi;
  private Binding<TitleView> titleView;
  private Binding<BaseActivity> supertype;

  public OrdersActivity$$InjectAdapter() {
    super("ua.telviro.ui.orders.OrdersActivity", "members/ua.telviro.ui.orders.OrdersActivity", false, OrdersActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key carries the @Named(AuthRestApi) qualifier, matching the annotation on the field in
    // OrdersActivity.
    mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", OrdersActivity.class, getClass().getClassLoader());
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", OrdersActivity.class, getClass().getClassLoader());
    // Members binding for the superclass; the trailing flags are mustHaveInjections=false and
    // library=true.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", OrdersActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public OrdersActivity get() {
    OrdersActivity result = new OrdersActivity();
    injectMembers(result);
    return result;
  }

  /**
   * All three go into the members set because nothing is injected through a constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * Subclasses must call their supertype's binding.
   *
   * @param object The object
   */

  @Override public void injectMembers(OrdersActivity object) {
    object.mRestApi = mRestApi.get();
    object.titleView = titleView.get();
    // Fills this class's own fields first, then lets the superclass binding fill the BaseActivity
    // fields.
    supertype.injectMembers(object);
  }

}
