package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.BaseActivity;

/**
 * Fills the three injected fields of an existing BasketListView from the object graph. The
 * constructor passes a null provide key, so this binding cannot create views and can only inject
 * them. The attach method must store the bindings before injectMembers reads them.
 */
public final class BasketListView$$InjectAdapter extends Binding<BasketListView> implements MembersInjector<BasketListView> {
  private Binding<AuthController> authController;
  private Binding<BasketController> basketController;
  private Binding<BaseActivity> mActivity;

  public BasketListView$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.basket.BasketListView", false, BasketListView.class);
  }

  @Override
  public void attach(Linker linker) {
    // The controller and activity bindings are resolved by type name, with BasketListView recorded
    // as the class that requires them.
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", BasketListView.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", BasketListView.class, getClass().getClassLoader());
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BasketListView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are reported as member-injection dependencies, because nothing is needed to
    // construct the view.
    injectMembersBindings.add(authController);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mActivity);
  }

  @Override
  public void injectMembers(BasketListView object) {
    object.authController = authController.get();
    object.basketController = basketController.get();
    // The activity comes from the graph, not from the view's context.
    object.mActivity = mActivity.get();
  }

}
