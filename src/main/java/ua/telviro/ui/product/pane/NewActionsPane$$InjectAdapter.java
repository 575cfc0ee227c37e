/*
 * Fills the injected fields of NewActionsPane from the Dagger 1 object graph. attach looks up
 * seven bindings by their type keys through the Linker, getDependencies reports them to the graph,
 * and injectMembers copies each binding's value into the matching pane field. attach has to run
 * before injectMembers, because the binding fields stay null until then.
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

/**
 * A {@link Binding} implementation for {@link ua.telviro.ui.product.pane.NewActionsPane}.
 */
public final class NewActionsPane$$InjectAdapter extends Binding<NewActionsPane>
        implements MembersInjector<NewActionsPane> {
    private Binding<WeakReference<BaseFragment>> mBaseFragment;
    private Binding<BuyController> buyController;
    private Binding<BasketController> basketController;
    private Binding<WishlistController> wishlistController;
    private Binding<AuthController> authController;
    private Binding<RestApi> restApi;
    private Binding<NavigationFragmentController> navigationController;

    /** Constructs a new instance. */
    public NewActionsPane$$InjectAdapter() {
        // The null provide key means this binding only injects members into an existing pane and
        // cannot supply a pane itself. The "members/" key names it, and false marks it as not a
        // singleton.
        super(null, "members/ua.telviro.ui.product.pane.NewActionsPane", false, NewActionsPane.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        // Each key is the type's name as a string, including the generic argument here, and
        // NewActionsPane.class is passed as the class that needs it.
        mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", NewActionsPane.class, getClass().getClassLoader());
        buyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", NewActionsPane.class, getClass().getClassLoader());
        basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", NewActionsPane.class, getClass().getClassLoader());
        wishlistController = (Binding<WishlistController>) linker.requestBinding("ua.telviro.data.wishlist.WishlistController", NewActionsPane.class, getClass().getClassLoader());
        authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", NewActionsPane.class, getClass().getClassLoader());
        restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", NewActionsPane.class, getClass().getClassLoader());
        navigationController = (Binding<NavigationFragmentController>) linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", NewActionsPane.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> complete) {
        // All seven bindings go into complete and none into injectables, so the graph checks that
        // each one can be resolved.
        complete.add(mBaseFragment);
        complete.add(buyController);
        complete.add(basketController);
        complete.add(wishlistController);
        complete.add(authController);
        complete.add(restApi);
        complete.add(navigationController);
    }

    /**
     * Values are read from the bindings at injection time and written straight into the pane's
     * fields, so those fields cannot be private.
     */
    @Override public void injectMembers(NewActionsPane object) {
        object.mBaseFragment = mBaseFragment.get();
        object.buyController = buyController.get();
        object.basketController = basketController.get();
        object.wishlistController = wishlistController.get();
        object.authController = authController.get();
        object.restApi = restApi.get();
        object.navigationController = navigationController.get();
    }
}
