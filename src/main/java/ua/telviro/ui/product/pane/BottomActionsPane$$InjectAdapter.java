/*
 * Fills the eight injected fields of an existing BottomActionsPane from Dagger's binding graph.
 * attach must run first: it asks the Linker for one binding per field, keyed by the field type's
 * full name, with the pane class named as the requester. injectMembers then copies each binding's
 * value into the matching package-visible field of the pane. getDependencies reports the same
 * eight bindings so the graph can check and link them.
 */
package ua.telviro.ui.product.pane;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ProductTitleToolbar;

public final class BottomActionsPane$$InjectAdapter extends Binding<BottomActionsPane> implements MembersInjector<BottomActionsPane> {
  private Binding<WeakReference<BaseFragment>> mBaseFragment;
  private Binding<BuyController> buyController;
  private Binding<BasketController> basketController;
  private Binding<WishlistController> wishlistController;
  private Binding<AuthController> authController;
  private Binding<RestApi> restApi;
  private Binding<NavigationFragmentController> navigationController;
  private Binding<ProductTitleToolbar> mProductTitleToolbar;

  public BottomActionsPane$$InjectAdapter() {
    // Registered with a members key and no provide key, and not as a singleton, so this adapter
    // injects a pane that already exists rather than creating one.
    super(null, "members/ua.telviro.ui.product.pane.BottomActionsPane", false, BottomActionsPane.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key has to spell the generic type in full; the WeakReference<BaseFragment> binding is
    // found by this exact parameterized name.
    mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", BottomActionsPane.class, getClass().getClassLoader());
    buyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", BottomActionsPane.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", BottomActionsPane.class, getClass().getClassLoader());
    wishlistController = (Binding<WishlistController>) linker.requestBinding("ua.telviro.data.wishlist.WishlistController", BottomActionsPane.class, getClass().getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", BottomActionsPane.class, getClass().getClassLoader());
    restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", BottomActionsPane.class, getClass().getClassLoader());
    navigationController = (Binding<NavigationFragmentController>) linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", BottomActionsPane.class, getClass().getClassLoader());
    mProductTitleToolbar = (Binding<ProductTitleToolbar>) linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", BottomActionsPane.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(BottomActionsPane object) {
    // Each get() reads a binding obtained in attach, so attach has to run before the first
    // injection.
    object.mBaseFragment = mBaseFragment.get();
    object.buyController = buyController.get();
    object.basketController = basketController.get();
    object.wishlistController = wishlistController.get();
    object.authController = authController.get();
    object.restApi = restApi.get();
    object.navigationController = navigationController.get();
    object.mProductTitleToolbar = mProductTitleToolbar.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into injectMembersBindings and none into getBindings, because the pane is never
    // constructed through this adapter.
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(buyController);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(wishlistController);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(navigationController);
    injectMembersBindings.add(mProductTitleToolbar);
  }
}
