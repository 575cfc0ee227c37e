/*
 * Dagger binding that performs member injection for CampaignsPageView. attach resolves bindings
 * for the service helper, the swipe-qualified scroll listener, the refresh controller and the
 * superclass members; getDependencies reports them to the graph, and injectMembers copies their
 * values into the view's fields. attach has to run before injectMembers, since the binding fields
 * are null until then.
 */
package ua.telviro.ui.campaigns;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.service.ServiceHelper;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.view.BetterViewAnimator;

/**
 * <p>INTERNAL CODE. Used by Dagger framework for DI</p>
 */
public final class CampaignsPageView$$InjectAdapter extends Binding<CampaignsPageView> {
	private Binding<ServiceHelper> mServiceHelper;
	private Binding<SwipeToRefreshModule.OnRecyclerScrollListener> onScrollListener;
	private Binding<SimpleRefreshModule.RefreshController> refreshController;
	private Binding<BetterViewAnimator> supertype;

	/** Constructor */
	public CampaignsPageView$$InjectAdapter() {
		// The null provide key means this binding only injects members of an existing view and
		// never constructs one; false marks it as not a singleton.
		super(null, "members/ua.telviro.ui.campaigns.CampaignsPageView", false, CampaignsPageView.class);
	}

	/** @see dagger.internal.Binding#attach(dagger.internal.Linker) */
	@Override
	public void attach(Linker linker) {
		mServiceHelper = (Binding<ServiceHelper>)linker.requestBinding("ua.telviro.service.ServiceHelper", CampaignsPageView.class, CampaignsPageView$$InjectAdapter.class.getClassLoader());
		// The key carries the ForSwipe qualifier, so it resolves only the listener bound under
		// that annotation.
		onScrollListener = (Binding<SwipeToRefreshModule.OnRecyclerScrollListener>)linker.requestBinding("@ua.telviro.ui.tools.SwipeToRefreshModule$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule$OnRecyclerScrollListener", CampaignsPageView.class, CampaignsPageView$$InjectAdapter.class.getClassLoader());
		refreshController = (Binding<SimpleRefreshModule.RefreshController>)linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", CampaignsPageView.class, CampaignsPageView$$InjectAdapter.class.getClassLoader());
		// Requested by its members key so that fields declared in BetterViewAnimator are injected
		// into the same object.
		supertype = (Binding<BetterViewAnimator>)linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", CampaignsPageView.class, CampaignsPageView$$InjectAdapter.class.getClassLoader(), false, true);
	}

	/** @see dagger.internal.Binding#getDependencies(java.util.Set, java.util.Set) */
	@Override
	public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedMemberBindings) {
		injectedMemberBindings.add(mServiceHelper);
		injectedMemberBindings.add(onScrollListener);
		injectedMemberBindings.add(refreshController);
		injectedMemberBindings.add(supertype);
	}

	/** @see dagger.MembersInjector#injectMembers(java.lang.Object) */
	@Override
	public void injectMembers(CampaignsPageView object) {
		// Each field gets the value its binding yields, and the superclass members are injected
		// last.
		object.mServiceHelper = mServiceHelper.get();
		object.onScrollListener = onScrollListener.get();
		object.refreshController = refreshController.get();
		supertype.injectMembers(object);
	}

}
