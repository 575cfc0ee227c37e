package ua.telviro.ui.market;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.baner.BanerController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;

/**
 * A binding representing a constructor or method that {@code @Inject}s a
 * class. This adapter simply delegates to the members bindings for field
 * and method injection.
 */
public final class MarketListView$$InjectAdapter extends Binding<MarketListView> implements MembersInjector<MarketListView> {
  private Binding<BaseActivity> mActivity;
  private Binding<RestApi> mRestApi;
  private Binding<SimpleRefreshModule.RefreshController> refreshController;
  private Binding<BanerController> mBannerController;
  private Binding<BetterViewAnimator> supertype;

  public MarketListView$$InjectAdapter() {
    // The members key has no provider for construction, so it only injects fields into an existing
    // instance.
    super(null, "members/ua.telviro.ui.market.MarketListView", false, ua.telviro.ui.market.MarketListView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    mActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ua.telviro.ui.market.MarketListView.class, getClass().getClassLoader());
    // The key must match the @Named qualifier on MarketListView.mRestApi exactly, or linking
    // fails.
    mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=RestApiWithoutAuthRequest)/ua.telviro.data.rest.RestApi", ua.telviro.ui.market.MarketListView.class, getClass().getClassLoader());
    refreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", ua.telviro.ui.market.MarketListView.class, getClass().getClassLoader());
    mBannerController = (Binding<BanerController>) linker.requestBinding("ua.telviro.data.baner.BanerController", ua.telviro.ui.market.MarketListView.class, getClass().getClassLoader());
    // Requests the superclass members binding so that BetterViewAnimator's own fields are injected
    // too.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", ua.telviro.ui.market.MarketListView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies for methods annotated with
   * {@code @Inject}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mActivity);
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(refreshController);
    injectMembersBindings.add(mBannerController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override public void injectMembers(MarketListView object) {
    object.mActivity = mActivity.get();
    object.mRestApi = mRestApi.get();
    object.refreshController = refreshController.get();
    object.mBannerController = mBannerController.get();
    // Runs after this class's own fields are set.
    supertype.injectMembers(object);
  }

}
