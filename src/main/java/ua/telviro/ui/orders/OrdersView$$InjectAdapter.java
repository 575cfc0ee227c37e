/*
 * Dagger members-injection binding for OrdersView. attach asks the linker for bindings of the
 * three injected fields and of the BetterViewAnimator superclass. getDependencies reports all four
 * as members-injection dependencies, so the graph can check and link them before use.
 * injectMembers then copies each resolved instance into the view's package-visible fields.
 */
package ua.telviro.ui.orders;

import android.widget.AbsListView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;

/**
 * A {@link dagger.internal.Binding} of {@link ua.telviro.ui.orders.OrdersView} and its injectable
 * dependencies.
 */
public final class OrdersView$$InjectAdapter extends Binding<OrdersView> {
  private Binding<AbsListView.OnScrollListener> onScrollListener;
  private Binding<SimpleRefreshModule.RefreshController> refreshController;
  private Binding<AuthController> mAuthController;
  private Binding<BetterViewAnimator> supertype;

  public OrdersView$$InjectAdapter() {
    // No provide key is passed, so this binding can only inject into an OrdersView that already
    // exists (the view is built by inflation); false marks it as not a singleton.
    super(null, "members/ua.telviro.ui.orders.OrdersView", false, OrdersView.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ForSwipe qualifier, so it resolves only the scroll listener supplied
    // under that qualifier, not any plain OnScrollListener.
    onScrollListener = (Binding<AbsListView.OnScrollListener>) linker.requestBinding("@ua.telviro.ui.tools.SwipeToRefreshModule$ForSwipe()/android.widget.AbsListView$OnScrollListener", OrdersView.class, OrdersView$$InjectAdapter.class.getClassLoader());
    refreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", OrdersView.class, OrdersView$$InjectAdapter.class.getClassLoader());
    mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", OrdersView.class, OrdersView$$InjectAdapter.class.getClassLoader());
    // The superclass members binding is requested so BetterViewAnimator's own injections run; the
    // extra flags loosen the checks applied to this lookup.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", OrdersView.class, OrdersView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(onScrollListener);
    injectMembersBindings.add(refreshController);
    injectMembersBindings.add(mAuthController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(OrdersView object) {
    object.onScrollListener = onScrollListener.get();
    object.refreshController = refreshController.get();
    object.mAuthController = mAuthController.get();
    // Superclass members are filled after this class's three fields.
    supertype.injectMembers(object);
  }
}
