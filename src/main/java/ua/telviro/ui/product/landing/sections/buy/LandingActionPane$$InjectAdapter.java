/*
 * Connects LandingActionPane to the Dagger 1 object graph so that its nine @Inject fields get
 * filled. The linker calls attach first, which looks up one binding per field by its key string;
 * the adapter's fields stay null until then, so getDependencies and injectMembers need attach to
 * have run. getDependencies reports all nine bindings as members-injection dependencies.
 * injectMembers then copies each binding's current value into the matching package-private field
 * of a pane.
 */
package ua.telviro.ui.product.landing.sections.buy;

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
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.ProductTitleToolbar;
import ua.telviro.ui.product.landing.BuyLandingController;

/**
 * Binding and MembersInjector together let the graph inject into a pane that was created somewhere
 * else, such as by layout inflation.
 */
public final class LandingActionPane$$InjectAdapter extends Binding<LandingActionPane> implements MembersInjector<LandingActionPane> {
  private Binding<WeakReference<BaseFragment>> mBaseFragment;
  private Binding<BuyLandingController> buyController;
  private Binding<BasketController> basketController;
  private Binding<WishlistController> wishlistController;
  private Binding<AuthController> authController;
  private Binding<RestApi> restApi;
  private Binding<NavigationFragmentController> navigationController;
  private Binding<ProductTitleToolbar> mProductTitleToolbar;
  private Binding<MainActivity> mMainActivity;

  public LandingActionPane$$InjectAdapter() {
    // Arguments are the provide key, the members key, the singleton flag and the requiring class.
    // A null provide key means this binding can only inject into an existing pane and cannot be
    // asked to create one.
    super(null, "members/ua.telviro.ui.product.landing.sections.buy.LandingActionPane", false, LandingActionPane.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string must match the bound type's text exactly, generic arguments included, or the
    // linker finds no binding. The adapter's own class loader is used to load the type.
    mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    buyController = (Binding<BuyLandingController>) linker.requestBinding("ua.telviro.ui.product.landing.BuyLandingController", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    wishlistController = (Binding<WishlistController>) linker.requestBinding("ua.telviro.data.wishlist.WishlistController", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    navigationController = (Binding<NavigationFragmentController>) linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    mProductTitleToolbar = (Binding<ProductTitleToolbar>) linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
    mMainActivity = (Binding<MainActivity>) linker.requestBinding("ua.telviro.ui.main.MainActivity", LandingActionPane.class, LandingActionPane$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine bindings go in the members-injection set and none go in getBindings, because the
    // graph never constructs the pane itself.
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(buyController);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(wishlistController);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(navigationController);
    injectMembersBindings.add(mProductTitleToolbar);
    injectMembersBindings.add(mMainActivity);
  }

  @Override
  public void injectMembers(LandingActionPane object) {
    // Writes go straight into the pane's fields. Those fields must stay non-private, in this
    // package, and keep these names.
    object.mBaseFragment = mBaseFragment.get();
    object.buyController = buyController.get();
    object.basketController = basketController.get();
    object.wishlistController = wishlistController.get();
    object.authController = authController.get();
    object.restApi = restApi.get();
    object.navigationController = navigationController.get();
    object.mProductTitleToolbar = mProductTitleToolbar.get();
    object.mMainActivity = mMainActivity.get();
  }
}
