/*
 * Supplies Dagger with a way to build a ProductListDeepLinkActivity and fill its injected fields.
 * attach must run first: it resolves three bindings from the linker by key, namely a RestApi
 * qualified by the name RestApiWithoutAuthRequest, a Gson, and the members binding of
 * SplashActivity. get creates the activity with its no-argument constructor and then calls
 * injectMembers. injectMembers sets the two fields and then passes the object to the
 * SplashActivity binding so that inherited fields are filled. getDependencies reports all three
 * bindings as members-injection dependencies and none as constructor ones.
 */
package ua.telviro.ui.products;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.SplashActivity;

public final class ProductListDeepLinkActivity$$InjectAdapter extends Binding<ProductListDeepLinkActivity>
        implements
                Provider<ProductListDeepLinkActivity>,
                MembersInjector<ProductListDeepLinkActivity> {

    private Binding<RestApi> mRestApi;
    private Binding<Gson> mGson;

    private Binding<SplashActivity> supertype;

    public ProductListDeepLinkActivity$$InjectAdapter() {
        // Passes the provide key, the members key, false for not a singleton, and the class that
        // requires the binding.
        super(
                "ua.telviro.ui.products.ProductListDeepLinkActivity",
                "members/ua.telviro.ui.products.ProductListDeepLinkActivity",
                false,
                ProductListDeepLinkActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=RestApiWithoutAuthRequest)/ua.telviro.data.rest.RestApi", ProductListDeepLinkActivity.class,
                getClass().getClassLoader());
        mGson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProductListDeepLinkActivity.class,
                getClass().getClassLoader());
        // The SplashActivity members binding fills the fields declared in the superclass; the
        // trailing flags let it resolve even if SplashActivity has no injectable members.
        supertype = (Binding<SplashActivity>) linker.requestBinding(
                "members/ua.telviro.ui.SplashActivity", ProductListDeepLinkActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public ProductListDeepLinkActivity get() {
        ProductListDeepLinkActivity result = new ProductListDeepLinkActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(mGson);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ProductListDeepLinkActivity o) {
        o.mRestApi = mRestApi.get();
        o.mGson = mGson.get();
        // The subclass's own fields are set first, then the inherited ones through the superclass
        // binding.
        supertype.injectMembers(o);
    }

}
