/*
 * Fills the injected fields of CreditSelectView for the dependency graph. attach must run first:
 * it asks the linker for the four bindings by their type keys. getDependencies reports those
 * bindings as members-injection dependencies, and injectMembers then copies the current value of
 * each binding into the matching public field.
 */
package ua.telviro.ui.checkout;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.basket.BasketController;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.product.BuyController;

public final class CreditSelectView$$InjectAdapter extends Binding<CreditSelectView> {
  private Binding<CheckoutState> mCheckoutState;
  private Binding<RestApi> mRestApi;
  private Binding<BuyController> mBuyController;
  private Binding<BasketController> mBasketController;

  public CreditSelectView$$InjectAdapter() {
    // No provide key, a members key for the view class and no singleton flag, so this binding only
    // injects into existing instances and does not construct them.
    super(null, "members/ua.telviro.ui.checkout.CreditSelectView", false, CreditSelectView.class);
  }

  @Override
  public void attach(Linker linker) {
    mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", CreditSelectView.class, CreditSelectView$$InjectAdapter.class.getClassLoader());
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", CreditSelectView.class, CreditSelectView$$InjectAdapter.class.getClassLoader());
    mBuyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", CreditSelectView.class, CreditSelectView$$InjectAdapter.class.getClassLoader());
    mBasketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", CreditSelectView.class, CreditSelectView$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mCheckoutState);
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mBuyController);
    injectMembersBindings.add(mBasketController);
  }

  @Override
  public void injectMembers(CreditSelectView object) {
    // Fields are written directly, so they must stay reachable from this class; making them
    // private would break injection.
    object.mCheckoutState = mCheckoutState.get();
    object.mRestApi = mRestApi.get();
    object.mBuyController = mBuyController.get();
    object.mBasketController = mBasketController.get();
  }
}
