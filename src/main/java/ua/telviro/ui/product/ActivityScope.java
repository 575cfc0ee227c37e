/*
 * Binds per-activity objects for ProductDetailsActivity: the activity itself, an absent fragment,
 * a TitleToolbar and a BuyController built from shared controllers and the AuthRestApi client.
 * activityScope builds the graph the activity uses, with these bindings layered over the
 * application graph.
 */
package ua.telviro.ui.product;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Named;
import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.basket.BasketMenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.TitleToolbar;

@dagger.Module(
        injects = {
                ProductDetailsActivity.class
        },
        includes = {
                BaseActivityScope.class
        },
        complete = false,
        library = true
)
public class ActivityScope {

    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Builds two layers. The first is the application graph extended with this module; a new
    // builder on top of it adds the basket-menu and product-menu modules. The caller takes
    // getResultGraph from the returned builder.
    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        return AppModule.Builder.fromParent(AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity)).getResultGraph())
                .module(new BasketMenuController.OverridableModule())
                .module(new ProductMenuController.FinalModuleScope());
    }

    @Singleton
    @Provides
    BaseActivity provideActivity() {
        return baseActivity;
    }

    // This screen shows no fragment, so its views get a null fragment, as in ua.telviro.ui.ActivityScope.
    @Singleton
    @Provides
    BaseFragment provideNullFragment() {
        return null;
    }

    @Singleton
    @Provides
    WeakReference<BaseFragment> provideFragment() {
        // For consumers that want a WeakReference to the fragment; the reference is empty.
        return new WeakReference<>(null);
    }

    // ProductDetailsView sets its title and scroll fade on a TitleToolbar, which fragments provide; this activity has none, so it gets its own.
    @Singleton
    @Provides
    TitleToolbar provideTitleToolbar() {
        return new TitleToolbar(baseActivity);
    }

    @Singleton
    @Provides
    BuyController provideBuyController(final AuthController authController, final BasketController basketController, @Named("AuthRestApi") final RestApi apiService) {
        // Every BuyController from this graph is built for the current activity and carries the
        // PRODUCT source place.
        return new BuyController(baseActivity, authController, basketController, apiService, Source.SourcePlace.PRODUCT);
    }
}
