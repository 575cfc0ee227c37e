/*
 * Supplies BuyLandingController instances to a Dagger object graph by resolving each of its five
 * constructor dependencies through a Linker binding. The graph calls attach first to look up the
 * bindings by key, then getDependencies to report them, and get builds a controller from their
 * current values. The binding fields stay null until attach runs, so get works only after linking.
 */
package ua.telviro.ui.product.landing;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.BaseActivity;

public final class BuyLandingController$$InjectAdapter extends Binding<BuyLandingController> implements Provider<BuyLandingController> {
    private Binding<BaseActivity> baseActivity;
    private Binding<AuthController> authController;
    private Binding<RestApi> restApi;
    private Binding<Source.SourcePlace> sourcePlace;
    private Binding<BasketController> basketController;

    public BuyLandingController$$InjectAdapter() {
        // The false argument marks the binding as not singleton, so every get call constructs a
        // new controller rather than reusing one.
        super("ua.telviro.ui.product.landing.BuyLandingController", "members/ua.telviro.ui.product.landing.BuyLandingController", false, BuyLandingController.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names, with a nested class written using $ as on the
        // Source$SourcePlace key below; BuyLandingController.class is passed so a missing binding
        // can be reported against the type that needed it.
        baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BuyLandingController.class, BuyLandingController$$InjectAdapter.class.getClassLoader());
        authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", BuyLandingController.class, BuyLandingController$$InjectAdapter.class.getClassLoader());
        restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", BuyLandingController.class, BuyLandingController$$InjectAdapter.class.getClassLoader());
        sourcePlace = (Binding<Source.SourcePlace>) linker.requestBinding("ua.telviro.data.rest.entities.api2.Source$SourcePlace", BuyLandingController.class, BuyLandingController$$InjectAdapter.class.getClassLoader());
        basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", BuyLandingController.class, BuyLandingController$$InjectAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings are constructor dependencies, so they all go into getBindings and
        // injectMembersBindings stays empty.
        getBindings.add(baseActivity);
        getBindings.add(authController);
        getBindings.add(restApi);
        getBindings.add(sourcePlace);
        getBindings.add(basketController);
    }

    @Override
    public BuyLandingController get() {
        // Argument order must match the constructor's parameter order exactly, since several calls
        // would still compile if two same-typed arguments were swapped.
        return new BuyLandingController(baseActivity.get(), authController.get(), restApi.get(), sourcePlace.get(), basketController.get());
    }
}
