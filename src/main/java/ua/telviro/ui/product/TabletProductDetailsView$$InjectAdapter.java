/*
 * Fills the @Inject fields of an existing TabletProductDetailsView through Dagger's Binding API.
 * attach looks up one binding per injected field from the Linker. getDependencies reports those
 * bindings so the graph can check and link them. injectMembers reads a value from each binding,
 * assigns it to the matching field of the view, and then lets the BetterViewAnimator binding
 * inject the inherited members. attach must run before the other two methods, because until then
 * every binding field is null.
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
import ua.telviro.ui.view.BetterViewAnimator;

/**
 * Members-injection binding: it sets fields on a view that already exists and is not used to
 * construct one.
 */
public final class TabletProductDetailsView$$InjectAdapter extends Binding<TabletProductDetailsView> {
    private Binding<BaseActivity> baseActivity;
    private Binding<WeakReference<BaseFragment>> baseFragment;
    private Binding<AuthController> mAuthController;
    private Binding<BuyController> mBuyController;
    private Binding<Gson> mGson;
    private Binding<RestApi> mRestApi;
    private Binding<RecentProductController> recentProductsController;
    private Binding<SimpleRefreshModule.RefreshController> refreshController;
    private Binding<StoryController> storyController;
    /**
     * Binding for the superclass's own members, so that inherited injected fields are filled as
     * well.
     */
    private Binding<BetterViewAnimator> supertype;
    private Binding<WishlistController> wishlistController;

    public TabletProductDetailsView$$InjectAdapter() {
        // No provide key, only the members key, and not a singleton; the view class is passed as
        // the type that requires this binding.
        super(null, "members/ua.telviro.ui.product.TabletProductDetailsView", false, TabletProductDetailsView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name, with '$' for a nested class and generic
        // arguments written out in full, and the view class is passed as the requester; the cast
        // is unchecked.
        this.mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", TabletProductDetailsView.class, getClass().getClassLoader());
        this.refreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", TabletProductDetailsView.class, getClass().getClassLoader());
        this.baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", TabletProductDetailsView.class, getClass().getClassLoader());
        this.baseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", TabletProductDetailsView.class, getClass().getClassLoader());
        this.mBuyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", TabletProductDetailsView.class, getClass().getClassLoader());
        this.mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", TabletProductDetailsView.class, getClass().getClassLoader());
        this.wishlistController = (Binding<WishlistController>) linker.requestBinding("ua.telviro.data.wishlist.WishlistController", TabletProductDetailsView.class, getClass().getClassLoader());
        this.mGson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", TabletProductDetailsView.class, getClass().getClassLoader());
        this.storyController = (Binding<StoryController>) linker.requestBinding("ua.telviro.data.story.StoryController", TabletProductDetailsView.class, getClass().getClassLoader());
        this.recentProductsController = (Binding<RecentProductController>) linker.requestBinding("ua.telviro.ui.products.RecentProductController", TabletProductDetailsView.class, getClass().getClassLoader());
        // The superclass is requested by its members/ key because only its field injection is
        // wanted, not a way to create it.
        this.supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", TabletProductDetailsView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is added as a members-injection dependency and none as a get
        // dependency, so the getBindings set is left unchanged.
        injectMembersBindings.add(this.mRestApi);
        injectMembersBindings.add(this.refreshController);
        injectMembersBindings.add(this.baseActivity);
        injectMembersBindings.add(this.baseFragment);
        injectMembersBindings.add(this.mBuyController);
        injectMembersBindings.add(this.mAuthController);
        injectMembersBindings.add(this.wishlistController);
        injectMembersBindings.add(this.mGson);
        injectMembersBindings.add(this.storyController);
        injectMembersBindings.add(this.recentProductsController);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public void injectMembers(TabletProductDetailsView object) {
        // Each get() returns a value from the binding linked in attach; the view fields are
        // assigned directly, so they must not be private.
        object.mRestApi = this.mRestApi.get();
        object.refreshController = this.refreshController.get();
        object.baseActivity = this.baseActivity.get();
        object.baseFragment = this.baseFragment.get();
        object.mBuyController = this.mBuyController.get();
        object.mAuthController = this.mAuthController.get();
        object.wishlistController = this.wishlistController.get();
        object.mGson = this.mGson.get();
        object.storyController = this.storyController.get();
        object.recentProductsController = this.recentProductsController.get();
        // Superclass injection runs last, after this class's own fields are set.
        this.supertype.injectMembers(object);
    }
}
