/*
 * Injects ProductDetailsView's nine @Inject fields through Dagger's runtime binding API, then
 * hands the same object to the members binding of its BetterViewAnimator supertype. The Linker
 * calls attach to resolve one Binding per field by key. getDependencies reports those bindings so
 * the graph can check and link them. injectMembers then reads each binding's value with get() and
 * assigns it to the matching package-private field. attach must run before injectMembers, because
 * every Binding field stays null until then.
 */
package ua.telviro.ui.product;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.TitleToolbar;

/**
 * A {@link Binding} implementation which injects members of {@link ProductDetailsView}.
 */
public final class ProductDetailsView$$InjectAdapter extends Binding<ProductDetailsView>
    implements MembersInjector<ProductDetailsView> {
  /**
   * One binding per injected field of ProductDetailsView, each resolved by its type's key in
   * attach; all are null until attach runs.
   */
  private Binding<RestApi> mRestApi;
  private Binding<SimpleRefreshModule.RefreshController> refreshController;
  private Binding<SubscribeWSClient> mStockClient;
  private Binding<BaseActivity> baseActivity;
  private Binding<BaseFragment> baseFragment;
  private Binding<BuyController> mBuyController;
  private Binding<AuthController> mAuthController;
  private Binding<Gson> mGson;
  private Binding<TitleToolbar> mTitleView;
  /**
   * Members binding of the supertype, so fields declared on BetterViewAnimator are injected after
   * this class's own fields.
   */
  private Binding<BetterViewAnimator> supertype;

  /** Creates a new binding to {@code ua.telviro.ui.product.ProductDetailsView}. */
  public ProductDetailsView$$InjectAdapter() {
    // Provides no key (null) and only injects members, keyed with the "members/" prefix;
    // NOT_SINGLETON means no instance is cached here.
    super(null, "members/ua.telviro.ui.product.ProductDetailsView", NOT_SINGLETON, ProductDetailsView.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    // Each request names ProductDetailsView as the requirer, so a missing binding is reported
    // against that class, and uses this adapter's class loader to find the bound type.
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ProductDetailsView.class, getClass().getClassLoader());
    refreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", ProductDetailsView.class, getClass().getClassLoader());
    mStockClient = (Binding<SubscribeWSClient>) linker.requestBinding("ua.telviro.data.websocket.SubscribeWSClient", ProductDetailsView.class, getClass().getClassLoader());
    baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ProductDetailsView.class, getClass().getClassLoader());
    baseFragment = (Binding<BaseFragment>) linker.requestBinding("ua.telviro.ui.main.BaseFragment", ProductDetailsView.class, getClass().getClassLoader());
    mBuyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", ProductDetailsView.class, getClass().getClassLoader());
    mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", ProductDetailsView.class, getClass().getClassLoader());
    mGson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProductDetailsView.class, getClass().getClassLoader());
    mTitleView = (Binding<TitleToolbar>) linker.requestBinding("ua.telviro.ui.view.TitleToolbar", ProductDetailsView.class, getClass().getClassLoader());
    // The last two arguments are Dagger's mustHaveInjections = false, so a supertype without
    // injected fields is accepted, and library = true.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding(
        "members/ua.telviro.ui.view.BetterViewAnimator", ProductDetailsView.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because this
    // binding never constructs a ProductDetailsView; it only fills in an existing one.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(refreshController);
    injectMembersBindings.add(mStockClient);
    injectMembersBindings.add(baseActivity);
    injectMembersBindings.add(baseFragment);
    injectMembersBindings.add(mBuyController);
    injectMembersBindings.add(mAuthController);
    injectMembersBindings.add(mGson);
    injectMembersBindings.add(mTitleView);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(ProductDetailsView object) {
    // Fields are assigned in declaration order; the supertype is injected last, after all of this
    // class's fields are set.
    object.mRestApi = mRestApi.get();
    object.refreshController = refreshController.get();
    object.mStockClient = mStockClient.get();
    object.baseActivity = baseActivity.get();
    object.baseFragment = baseFragment.get();
    object.mBuyController = mBuyController.get();
    object.mAuthController = mAuthController.get();
    object.mGson = mGson.get();
    object.mTitleView = mTitleView.get();
    supertype.injectMembers(object);
  }

}
