/*
 * Dagger binding that creates ProductsProcessor instances and fills their injected fields. attach
 * must run before get or injectMembers, because it resolves the RestApi, Application and
 * CommandProcessor member bindings that those methods read. getDependencies reports the same three
 * bindings so the linker can check the graph.
 */
package ua.telviro.service;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;

public final class ProductsProcessor$$InjectAdapter extends Binding<ProductsProcessor> implements MembersInjector<ProductsProcessor>, Provider<ProductsProcessor> {
    private Binding<RestApi> mRestApi;
    private Binding<Application> mApplication;
    private Binding<CommandProcessor> supertype;

    public ProductsProcessor$$InjectAdapter() {
        // The true argument marks the binding as a singleton, matching the @Singleton on
        // ProductsProcessor.
        super("ua.telviro.service.ProductsProcessor", "members/ua.telviro.service.ProductsProcessor", true, ProductsProcessor.class);
    }

    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>)linker.requestBinding("ua.telviro.data.rest.RestApi", ProductsProcessor.class, getClass().getClassLoader());
        mApplication = (Binding<Application>)linker.requestBinding("android.app.Application", ProductsProcessor.class, getClass().getClassLoader());

        // The superclass members binding is requested with mustHaveInjections false and library
        // true, so CommandProcessor is not required to declare injected fields of its own.
        supertype = (Binding<CommandProcessor>)linker.requestBinding("members/ua.telviro.service.CommandProcessor", ProductsProcessor.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public ProductsProcessor get() {
        ProductsProcessor result = new ProductsProcessor();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(mApplication);

        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ProductsProcessor object) {
        object.mRestApi = mRestApi.get();
        object.mApplication = mApplication.get();

        // The subclass fields are set first, then the CommandProcessor fields through the
        // superclass binding.
        supertype.injectMembers(object);
    }

}
