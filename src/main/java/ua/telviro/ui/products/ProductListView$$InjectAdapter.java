/*
 * Injects the dependency fields of ProductListView through a Dagger 1 members-only binding. The
 * constructor registers the binding under a "members/" key. attach then asks the Linker for one
 * binding per injected field, looked up by key string. getDependencies reports those bindings to
 * the graph, and injectMembers copies each binding's value into the matching field of a given
 * view. attach must run before the other two methods, because until then every Binding field is
 * null.
 */
package ua.telviro.ui.products;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;

/**
 * A binding to inject the members of ProductListView.
 */
public final class ProductListView$$InjectAdapter extends Binding<ProductListView> implements MembersInjector<ProductListView> {
    private Binding<SimpleRefreshModule.RefreshController> mRefreshController;
    private Binding<FilterController> mFilterController;
    private Binding<SubscribeWSClient> mStockClient;
    private Binding<RestApi> restApi;
    private Binding<Gson> mGson;
    private Binding<BaseFragment> mBaseFragment;
    private Binding<BaseActivity> activity;
    private Binding<BuyController> mBuyController;
    private Binding<AuthController> authController;
    private Binding<BasketController> basketController;
    private Binding<IntPreference> mBasketSizePreference;
    private Binding<SwipeToRefreshModule.OnRecyclerScrollListener> onScrollListener;

    public ProductListView$$InjectAdapter() {
        // A null provide key means this binding can only inject members into an existing
        // ProductListView, never create one. The false flag makes it non-singleton, and
        // ProductListView.class is recorded as the requester.
        super(null, "members/ua.telviro.ui.products.ProductListView", false, ProductListView.class);
    }

    /**
     * Requests the bindings for each of the injected fields.
     */
    @Override
    public void attach(Linker linker) {
        // Each request names the type by its binary class name ("$" for nested types), records
        // ProductListView as the requester, and uses this adapter's class loader to resolve the
        // key.
        mRefreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", ProductListView.class, getClass().getClassLoader());
        mFilterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", ProductListView.class, getClass().getClassLoader());
        mStockClient = (Binding<SubscribeWSClient>) linker.requestBinding("ua.telviro.data.websocket.SubscribeWSClient", ProductListView.class, getClass().getClassLoader());
        restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ProductListView.class, getClass().getClassLoader());
        mGson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProductListView.class, getClass().getClassLoader());
        mBaseFragment = (Binding<BaseFragment>) linker.requestBinding("ua.telviro.ui.main.BaseFragment", ProductListView.class, getClass().getClassLoader());
        activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ProductListView.class, getClass().getClassLoader());
        mBuyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", ProductListView.class, getClass().getClassLoader());
        authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", ProductListView.class, getClass().getClassLoader());
        basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", ProductListView.class, getClass().getClassLoader());
        // The "@...BasketSizePreference()/" prefix makes this a qualified key. It resolves to the
        // IntPreference bound with that qualifier, matching the annotation on the view's field,
        // and not to any unqualified IntPreference.
        mBasketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", ProductListView.class, getClass().getClassLoader());
        // This is also a qualified key; the ForSwipe qualifier selects which
        // OnRecyclerScrollListener binding is supplied.
        onScrollListener = (Binding<SwipeToRefreshModule.OnRecyclerScrollListener>) linker.requestBinding("@ua.telviro.ui.tools.SwipeToRefreshModule$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule$OnRecyclerScrollListener", ProductListView.class, getClass().getClassLoader());
    }

    /**
     * Registers the bindings of the injected fields of
     * {@link ProductListView} as dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Every one of the twelve field bindings is listed as a dependency so the graph can link
        // and validate them. Nothing is added to the injectable set.
        dependencies.add(mRefreshController);
        dependencies.add(mFilterController);
        dependencies.add(mStockClient);
        dependencies.add(restApi);
        dependencies.add(mGson);
        dependencies.add(mBaseFragment);
        dependencies.add(activity);
        dependencies.add(mBuyController);
        dependencies.add(authController);
        dependencies.add(basketController);
        dependencies.add(mBasketSizePreference);
        dependencies.add(onScrollListener);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override
    public void injectMembers(ProductListView object) {
        // The assignments write straight into package-private fields of ProductListView, so this
        // class must stay in the same package. Each get() returns whatever the linked binding
        // supplies at injection time.
        object.mRefreshController = mRefreshController.get();
        object.mFilterController = mFilterController.get();
        object.mStockClient = mStockClient.get();
        object.restApi = restApi.get();
        object.mGson = mGson.get();
        object.mBaseFragment = mBaseFragment.get();
        object.activity = activity.get();
        object.mBuyController = mBuyController.get();
        object.authController = authController.get();
        object.basketController = basketController.get();
        object.mBasketSizePreference = mBasketSizePreference.get();
        object.onScrollListener = onScrollListener.get();
    }
}
