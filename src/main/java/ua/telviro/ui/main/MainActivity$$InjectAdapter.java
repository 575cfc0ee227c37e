/*
 * Dagger binding for MainActivity that acts as its provider and its members injector. attach must
 * run first: it asks the linker for one binding per injected field of the activity, plus one for
 * BaseActivity's members. Until then every Binding field is null. getDependencies then reports all
 * of these as member-injection dependencies. get and injectMembers copy each binding's value into
 * the matching activity field, and finish by injecting the superclass fields.
 */
package ua.telviro.ui.main;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.CoroutinesRestApi;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.bnpl.registration.BnplStepsController;
import ua.telviro.ui.freebank.FreeBankController;

/**
 * Being a Binding, a Provider and a MembersInjector at once lets one adapter serve two cases:
 * build a fresh activity through get(), or only fill the fields of an existing one through
 * injectMembers.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  /**
   * Each Binding field stays null until attach runs. In injectMembers each one feeds the
   * MainActivity field of the same name.
   */
  private Binding<Application> mApplication;
  private Binding<AuthController> authController;
  private Binding<ProfileController> profileController;
  private Binding<FreeBankController> freeBankController;
  private Binding<IntPreference> basketSizePreference;
  private Binding<NavigationFragmentController> mFragmentController;

  private Binding<BasketController> mBasketController;
  private Binding<ConfigController> configController;
  private Binding<WishlistController> wishlistController;
  private Binding<CoroutinesRestApi> coroutinesRestApi;
  private Binding<BnplStepsController> bnplStepsController;
  private Binding<DeepLinkDispatcher> deepLinkDispatcher;

  /**
   * Binding keyed on BaseActivity's members, so the superclass fields are injected without ever
   * building a separate BaseActivity.
   */
  private Binding<BaseActivity> supertype;

    public MainActivity$$InjectAdapter()
    {
        // The first key lets MainActivity itself be requested and the members/ key lets only its
        // fields be injected. The false flag marks the binding as not a singleton, so each get()
        // builds a new activity.
        super("ua.telviro.ui.main.MainActivity",
          "members/ua.telviro.ui.main.MainActivity",
          false, MainActivity.class);
    }

    /**
     * Links Dagger to {@link MainActivity} constructor and fields.
     *
     * @param linker Dagger mechanism.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        // Keys are fully qualified type names, and this adapter's class loader is passed so the
        // linker can locate bindings for those types.
        mApplication = (Binding<Application>) linker.requestBinding("android.app.Application",
          MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        authController = 	(Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        profileController = 	(Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        freeBankController = 	(Binding<FreeBankController>) linker.requestBinding("ua.telviro.ui.freebank.FreeBankController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        // The key is prefixed with the @BasketSizePreference qualifier, so it resolves the
        // qualified IntPreference and not a plain one.
        basketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference",
          MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        mFragmentController = (Binding<NavigationFragmentController>) linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        mBasketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        configController = (Binding<ConfigController>) linker.requestBinding("ua.telviro.data.config.ConfigController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        wishlistController = (Binding<WishlistController>) linker.requestBinding("ua.telviro.data.wishlist.WishlistController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        coroutinesRestApi = (Binding<CoroutinesRestApi>) linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        bnplStepsController = (Binding<BnplStepsController>) linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        deepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher",
        MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader());
        // Requested with the members/ key, so only BaseActivity's injected fields are reached
        // through it.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity",
          MainActivity.class, MainActivity$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Collects all dependencies.
     *
     * @param getBindings Constructor bindings.
     * @param injectMembersBindings Fields bindings.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Every binding goes into the members set and none into the constructor set, because
        // MainActivity is built with its no-argument constructor. Listing supertype as well links
        // BaseActivity's own dependencies.
        injectMembersBindings.add(mApplication);
        injectMembersBindings.add(authController);
        injectMembersBindings.add(profileController);
        injectMembersBindings.add(freeBankController);
        injectMembersBindings.add(basketSizePreference);
        injectMembersBindings.add(mFragmentController);
        injectMembersBindings.add(mBasketController);
        injectMembersBindings.add(configController);
        injectMembersBindings.add(wishlistController);
        injectMembersBindings.add(coroutinesRestApi);
        injectMembersBindings.add(bnplStepsController);
        injectMembersBindings.add(deepLinkDispatcher);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a {@link MainActivity} instance and inject all its dependencies.
     *
     * @return {@link MainActivity}
     */
    @Override
    public MainActivity get()
    {
        // The no-argument constructor is followed at once by injectMembers, so all fields are set
        // before the new activity is returned.
        MainActivity result = new MainActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Inject dependencies to the fields.
     *
     * @param object {@link MainActivity} instance.
     */
    @Override
    public void injectMembers(MainActivity object)
    {
        // Each value comes from the linked binding's get(); a non-singleton binding may hand out a
        // new object on each call.
        object.mApplication = mApplication.get();
        object.authController = authController.get();
        object.profileController = profileController.get();
        object.freeBankController = freeBankController.get();
        object.basketSizePreference = basketSizePreference.get();
        object.mFragmentController = mFragmentController.get();
        object.mBasketController = mBasketController.get();
        object.configController = configController.get();
        object.wishlistController = wishlistController.get();
        object.coroutinesRestApi = coroutinesRestApi.get();
        object.bnplStepsController = bnplStepsController.get();
        object.deepLinkDispatcher = deepLinkDispatcher.get();
        // Superclass fields are filled last, after all of MainActivity's own fields, through the
        // BaseActivity members binding.
        supertype.injectMembers(object);
    }
}
