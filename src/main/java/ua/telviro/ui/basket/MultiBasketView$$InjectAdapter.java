/*
 * Injects members into MultiBasketView with Dagger. attach asks the Linker for a binding for each
 * of three dependency keys, getDependencies reports those bindings, and injectMembers copies each
 * binding's current value into the matching field of the view. attach has to run before
 * injectMembers, because the binding fields are null until then.
 */
package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.BaseActivity;

/**
 * A per-type Dagger injector for ua.telviro.ui.basket.MultiBasketView.
 */
public final class MultiBasketView$$InjectAdapter extends Binding<MultiBasketView> implements MembersInjector<MultiBasketView> {
  private Binding<AuthController> authController;
  private Binding<BasketController> basketController;
  private Binding<BaseActivity> mActivity;

  public MultiBasketView$$InjectAdapter() {
    // The provide key is null, so this binding only injects members into an existing view; the
    // false flag marks it as not a singleton.
    super(null, "members/ua.telviro.ui.basket.MultiBasketView", false, MultiBasketView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each dependency is requested by its fully qualified class name, with MultiBasketView given
    // as the class that needs it.
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", MultiBasketView.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", MultiBasketView.class, getClass().getClassLoader());
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", MultiBasketView.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are reported as members-injection dependencies; nothing is added to getBindings.
    injectMembersBindings.add(authController);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mActivity);
  }

  /**
   * Injects any {@literal @}{@code Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MultiBasketView object) {
    // The values are read from the bindings at the moment of injection, not stored when attach
    // runs.
    object.authController = authController.get();
    object.basketController = basketController.get();
    object.mActivity = mActivity.get();
  }
}
