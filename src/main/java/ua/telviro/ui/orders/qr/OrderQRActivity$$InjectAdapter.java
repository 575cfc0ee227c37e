package ua.telviro.ui.orders.qr;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * Fills OrderQRActivity's titleView, then hands the object on for its BaseActivity fields.
 */
public final class OrderQRActivity$$InjectAdapter extends Binding<OrderQRActivity> {
  private Binding<TitleView> titleView;

  private Binding<BaseActivity> supertype;

  public OrderQRActivity$$InjectAdapter() {
    super("ua.telviro.ui.orders.qr.OrderQRActivity", "members/ua.telviro.ui.orders.qr.OrderQRActivity", false, OrderQRActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", OrderQRActivity.class, OrderQRActivity$$InjectAdapter.class.getClassLoader());
    // Requests the supertype's members binding, so BaseActivity's own @Inject fields are filled
    // too. BaseActivity is not required to have any.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", OrderQRActivity.class, OrderQRActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.  Dependencies must be
   * accompanied by a {@code Binding} subtype so the linker can look them up.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OrderQRActivity object) {
    // The subclass field is set before the supertype fields.
    object.titleView = titleView.get();
    supertype.injectMembers(object);
  }

  /**
   * Returns a newly-created instance of {@code OrderQRActivity}, satisfying
   * its own {@code @Inject} dependencies.
   */
  @Override
  public OrderQRActivity get() {
    // Builds an instance with the no-argument constructor, then fills its fields as injectMembers
    // does.
    OrderQRActivity result = new OrderQRActivity();
    injectMembers(result);
    return result;
  }
}
