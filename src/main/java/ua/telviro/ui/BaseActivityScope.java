/*
 * Dagger module added on top of AppModule's graph that supplies activity-level objects: a
 * TitleView tied to the activity, a DeepLinkDispatcher assembled from REST clients and
 * controllers, and a fixed MenuController. It needs a BaseActivity binding from elsewhere, hence
 * complete = false. overrides = true lets its bindings replace same-keyed bindings from other
 * modules.
 */
package ua.telviro.ui;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.BranchIORestApi;
import ua.telviro.data.rest.ESputnikRestApi;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.freebank.FreeBankController;
import ua.telviro.ui.view.TitleView;

@dagger.Module(
        addsTo = AppModule.class,
        injects = {
                BaseActivity.class,
                SplashActivity.class,
                DeepLinkingActivity.class,
        },
        complete = false,
        library = true,
        overrides = true
)
public class BaseActivityScope {
    @Singleton
    @Provides
    public TitleView provideTitleView(BaseActivity baseActivity) {
        // The activity serves both as the view's context and, through setActivity right after
        // construction, as its activity.
        TitleView titleView = new TitleView(baseActivity);
        titleView.setActivity(baseActivity);
        return titleView;
    }

    @Singleton
    @Provides
    public DeepLinkDispatcher provideDeepLinkDispatcher(
            BaseActivity activity,
            RestApi restApi,
            ESputnikRestApi shortLinkRestApi,
            BranchIORestApi branchIO,
            @Named("BranchIORestAdapterMirror") BranchIORestApi branchIOMirror,
            AuthController authController,
            ConfigController configController,
            FreeBankController freeBankController,
            HostProvider hostProvider
    ) {
       // The sixth constructor argument is the literal null; the other values pass straight
       // through in parameter order.
       return new DeepLinkDispatcher(
                activity,
                restApi,
                shortLinkRestApi,
                branchIO,
                branchIOMirror,
                null,
                authController,
                configController,
                freeBankController,
                hostProvider);
    }

    @Singleton
    @Provides
    public MenuController provideMenuController() {
        // Every graph gets the shared EMPTY_CONTROLLER constant instead of a new controller.
        return MenuController.EMPTY_CONTROLLER;
    }
}
