/*
 * Performs member injection of ProductInfoView through the Dagger 1 runtime. attach asks the
 * Linker for one binding per injected field, keyed by the fully qualified type name.
 * getDependencies reports those bindings so the graph can link and validate them. injectMembers
 * then copies each binding's current value into the matching field of the given view. attach must
 * run before injectMembers, because the binding fields stay null until it does.
 */
package ua.telviro.ui.product;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.story.StoryController;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.products.RecentProductController;
import ua.telviro.ui.tools.SimpleRefreshModule;

/**
 * Each Binding field below is the linked source for the field of the same name in ProductInfoView,
 * and only attach assigns them.
 */
public final class ProductInfoView$$InjectAdapter extends Binding<ProductInfoView> {
  private Binding<RestApi> mRestApi;
  private Binding<SimpleRefreshModule.RefreshController> refreshController;
  private Binding<BaseActivity> baseActivity;
  private Binding<WeakReference<BaseFragment>> baseFragment;
  private Binding<BuyController> mBuyController;
  private Binding<AuthController> mAuthController;
  private Binding<WishlistController> wishlistController;
  private Binding<RecentProductController> recentProductsController;
  private Binding<StoryController> storyController;
  private Binding<Gson> mGson;
  private Binding<ProductTitleToolbar> mTitleView;

  public ProductInfoView$$InjectAdapter() {
    // The null provide key means this adapter only injects members and cannot create a
    // ProductInfoView itself. The members key, the non-singleton flag and ProductInfoView as the
    // requiring class identify it within the graph.
    super(null, "members/ua.telviro.ui.product.ProductInfoView", false, ProductInfoView.class);
  }

  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>)linker.requestBinding("ua.telviro.data.rest.RestApi", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    refreshController = (Binding<SimpleRefreshModule.RefreshController>)linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    baseActivity = (Binding<BaseActivity>)linker.requestBinding("ua.telviro.ui.BaseActivity", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    // The key carries the generic argument, so it only matches a binding registered for
    // WeakReference<BaseFragment>, not for a plain WeakReference.
    baseFragment = (Binding<WeakReference<BaseFragment>>)linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    mBuyController = (Binding<BuyController>)linker.requestBinding("ua.telviro.ui.product.BuyController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    mAuthController = (Binding<AuthController>)linker.requestBinding("ua.telviro.data.auth.AuthController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    wishlistController = (Binding<WishlistController>)linker.requestBinding("ua.telviro.data.wishlist.WishlistController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    recentProductsController = (Binding<RecentProductController>)linker.requestBinding("ua.telviro.ui.products.RecentProductController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    storyController = (Binding<StoryController>)linker.requestBinding("ua.telviro.data.story.StoryController", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    mGson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
    mTitleView = (Binding<ProductTitleToolbar>)linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", ProductInfoView.class, ProductInfoView$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All bindings go into the members-injection set and none go into getBindings, because every
    // dependency is a field rather than a constructor parameter.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(refreshController);
    injectMembersBindings.add(baseActivity);
    injectMembersBindings.add(baseFragment);
    injectMembersBindings.add(mBuyController);
    injectMembersBindings.add(mAuthController);
    injectMembersBindings.add(wishlistController);
    injectMembersBindings.add(recentProductsController);
    injectMembersBindings.add(storyController);
    injectMembersBindings.add(mGson);
    injectMembersBindings.add(mTitleView);
  }

  @Override
  public void injectMembers(ProductInfoView object) {
    // Direct assignment needs these ProductInfoView fields to be non-private and in the same
    // package. get() is called for each field on every injection, so whether two views share a
    // value depends on how that binding is scoped.
    object.mRestApi = mRestApi.get();
    object.refreshController = refreshController.get();
    object.baseActivity = baseActivity.get();
    object.baseFragment = baseFragment.get();
    object.mBuyController = mBuyController.get();
    object.mAuthController = mAuthController.get();
    object.wishlistController = wishlistController.get();
    object.recentProductsController = recentProductsController.get();
    object.storyController = storyController.get();
    object.mGson = mGson.get();
    object.mTitleView = mTitleView.get();
  }
}
