/*
 * Dagger 1 binding that injects DeepLinkingActivity without reflection. The linker first calls
 * attach, which looks up one binding per injected field by its string key. getDependencies then
 * reports those bindings so the graph can link and check them. Finally injectMembers, or get,
 * which constructs the activity first, copies each binding's value into the activity's
 * package-visible fields and passes the same object to the SplashActivity members binding. attach
 * must run before injectMembers, because every binding field here stays null until then.
 */
package ua.telviro.ui;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.rest.BranchIORestApi;
import ua.telviro.data.rest.ESputnikRestApi;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.freebank.FreeBankController;

/**
 * A {@link dagger.internal.Binding Binding&lt;T&gt;} implementation which
 * satisfies a {@code javax.inject.Provider<T>}. When an {@code Provider<T>} is
 * injected with this binding, it will return {@code Provider<T>} instance
 * injected by the object graph.
 *
 */
public final class DeepLinkingActivity$$InjectAdapter extends Binding<DeepLinkingActivity> implements Provider<DeepLinkingActivity>, MembersInjector<DeepLinkingActivity> {
    private Binding<RestApi> restApi;
    private Binding<ESputnikRestApi> mShortLinkRestApi;
    private Binding<BranchIORestApi> mBranchIORestApi;
    private Binding<AuthController> mAuthController;
    private Binding<ConfigController> mConfigController;
    private Binding<HostProvider> mHostProvider;
    private Binding<FreeBankController> freeBankController;
    private Binding<BranchIORestApi> mBranchIOMirrorRestApi;
    /**
     * Members-only binding of the parent class, used to inject the fields SplashActivity declares.
     */
    private Binding<SplashActivity> supertype;

    public DeepLinkingActivity$$InjectAdapter() {
        // The provide key and the members key identify this binding in the graph; false marks it
        // as non-singleton, so each get call builds a new activity.
        super("ua.telviro.ui.DeepLinkingActivity", "members/ua.telviro.ui.DeepLinkingActivity", false, DeepLinkingActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", DeepLinkingActivity.class, getClass().getClassLoader());
        mShortLinkRestApi = (Binding<ESputnikRestApi>) linker.requestBinding("ua.telviro.data.rest.ESputnikRestApi", DeepLinkingActivity.class, getClass().getClassLoader());
        mBranchIORestApi = (Binding<BranchIORestApi>) linker.requestBinding("ua.telviro.data.rest.BranchIORestApi", DeepLinkingActivity.class, getClass().getClassLoader());
        mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", DeepLinkingActivity.class, getClass().getClassLoader());
        mConfigController = (Binding<ConfigController>) linker.requestBinding("ua.telviro.data.config.ConfigController", DeepLinkingActivity.class, getClass().getClassLoader());
        mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", DeepLinkingActivity.class, getClass().getClassLoader());
        freeBankController = (Binding<FreeBankController>) linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", DeepLinkingActivity.class, getClass().getClassLoader());
        // The qualifier is encoded into the key string, which has to match the key under which a
        // module provides the named instance.
        mBranchIOMirrorRestApi = (Binding<BranchIORestApi>) linker.requestBinding("@javax.inject.Named(value=BranchIORestAdapterMirror)/ua.telviro.data.rest.BranchIORestApi", DeepLinkingActivity.class, getClass().getClassLoader());
        // Requested by its members/ key with two extra flags: the parent is not required to have
        // injections of its own, and it is treated as a library binding, so it is not reported as
        // unused.
        supertype = (Binding<SplashActivity>) linker.requestBinding("members/ua.telviro.ui.SplashActivity", DeepLinkingActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies for member injections and
     * constructor parameters at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All nine bindings are member-injection dependencies; getBindings stays empty because the
        // activity is built with its no-argument constructor.
        injectMembersBindings.add(restApi);
        injectMembersBindings.add(mShortLinkRestApi);
        injectMembersBindings.add(mBranchIORestApi);
        injectMembersBindings.add(mAuthController);
        injectMembersBindings.add(mConfigController);
        injectMembersBindings.add(mHostProvider);
        injectMembersBindings.add(freeBankController);
        injectMembersBindings.add(mBranchIOMirrorRestApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected {@code DeepLinkingActivity} instance.
     *
     * @see javax.inject.Inject
     * @see dagger.ObjectGraph#get(Class)
     */
    @Override
    public DeepLinkingActivity get() {
        DeepLinkingActivity result = new DeepLinkingActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects {@code members} according to the field and method injections
     * declared in {@code DeepLinkingActivity}.
     *
     * @see javax.inject.Inject
     * @see dagger.ObjectGraph#inject(Object)
     */
    @Override
    public void injectMembers(DeepLinkingActivity object) {
        // Fields are set in declaration order, each from the binding that attach resolved earlier.
        object.restApi = restApi.get();
        object.mShortLinkRestApi = mShortLinkRestApi.get();
        object.mBranchIORestApi = mBranchIORestApi.get();
        object.mAuthController = mAuthController.get();
        object.mConfigController = mConfigController.get();
        object.mHostProvider = mHostProvider.get();
        object.freeBankController = freeBankController.get();
        object.mBranchIOMirrorRestApi = mBranchIOMirrorRestApi.get();
        // Parent fields are injected last, after this class's own fields, on the same object.
        supertype.injectMembers(object);
    }
}
