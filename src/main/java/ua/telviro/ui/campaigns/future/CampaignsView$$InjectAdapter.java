/*
 * Dagger binding that fills the injected fields of an already created CampaignsView. attach looks
 * up three bindings by their key strings: the qualified scroll listener, the refresh controller
 * and the members binding of the BetterViewAnimator superclass. getDependencies reports them so
 * the graph can link them, and injectMembers reads them. attach must therefore run before
 * injectMembers, since the binding fields stay null until then.
 */
package ua.telviro.ui.campaigns.future;

import android.widget.AbsListView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;

public final class CampaignsView$$InjectAdapter extends Binding<CampaignsView> implements MembersInjector<CampaignsView> {
  private Binding<AbsListView.OnScrollListener> onScrollListener;
  private Binding<SimpleRefreshModule.RefreshController> refreshController;
  private Binding<BetterViewAnimator> supertype;

  public CampaignsView$$InjectAdapter() {
    // Only a members key is given, so this binding injects fields into a view that the layout
    // inflater has already built and does not construct one itself.
    super(null, "members/ua.telviro.ui.campaigns.future.CampaignsView", false, ua.telviro.ui.campaigns.future.CampaignsView.class);
  }
  @Override public void attach(Linker linker) {
    // The key carries the SwipeToRefreshModule ForSwipe qualifier, so only a scroll listener bound
    // with that qualifier matches, not a plain OnScrollListener.
    onScrollListener = (Binding<AbsListView.OnScrollListener>) linker.requestBinding("@ua.telviro.ui.tools.SwipeToRefreshModule$ForSwipe()/android.widget.AbsListView$OnScrollListener", ua.telviro.ui.campaigns.future.CampaignsView.class, getClass().getClassLoader());
    refreshController = (Binding<SimpleRefreshModule.RefreshController>) linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", ua.telviro.ui.campaigns.future.CampaignsView.class, getClass().getClassLoader());
    // The superclass members binding is requested so that fields declared in BetterViewAnimator
    // are injected too.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", ua.telviro.ui.campaigns.future.CampaignsView.class, getClass().getClassLoader(), false, true);
  }
  @Override public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(onScrollListener);
    injectMembersBindings.add(refreshController);
    injectMembersBindings.add(supertype);
  }
  @Override public void injectMembers(ua.telviro.ui.campaigns.future.CampaignsView object) {
    object.onScrollListener = onScrollListener.get();
    object.refreshController = refreshController.get();
    // The view's own fields are set first and then the superclass fields are injected on the same
    // object.
    supertype.injectMembers(object);
  }
}
