package ua.telviro.ui.black;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.MainApplication;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.basket.BasketMenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;

@SuppressWarnings("unused")
@dagger.Module(
        includes = {BaseActivityScope.class},
        injects = {
                BlackActivity.class,
                BlackDetailsActivity.class,
        },
        complete = false,
        library = true
)
public class ActivityScope {

    private final BaseActivity baseActivity;

    public ActivityScope(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Builds a child of the application graph holding this module, and on it the basket menu module
    // (which overrides BaseActivityScope's menu controller, so it cannot sit in the same graph). Each
    // activity calls this in createActivityGraph, so @Singleton bindings here mean one instance
    // per activity graph.
    public static AppModule.Builder activityScope(BaseActivity baseActivity) {
        return AppModule.Builder.fromParent(AppModule.Builder.fromParent(MainApplication.get(baseActivity).getApplicationGraph())
                .module(new ActivityScope(baseActivity)).getResultGraph())
                .module(new BasketMenuController.FinalModule());
    }

    @Provides @Singleton
    BaseActivity provideActivity() {
        return baseActivity;
    }

    // These screens show no fragment, so their views get a null fragment, as in ua.telviro.ui.ActivityScope.
    @Provides @Singleton
    BaseFragment provideNullFragment() {
        return null;
    }

    // The controller is built around this activity, so it lives only as long as that activity's
    // graph.
    @Provides @Singleton
    BuyController provideBuyController(
            AuthController authController,
            @Named("AuthRestApi") RestApi api) {
        return new BuyController(baseActivity, authController,
                MainApplication.get(baseActivity).getApplicationGraph().get(BasketController.class), api, Source.SourcePlace.PRODUCT);
    }
}
