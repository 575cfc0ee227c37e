/*
 * Supplies Dagger members injection for BlackInfoStateView. attach looks up the RestApi binding by
 * its key through the linker, and getDependencies reports it as a members dependency.
 * injectMembers writes that binding's value into the view's mRestApi field, so attach must run
 * before injectMembers.
 */
package ua.telviro.ui.black;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

/**
 * Members injector for {@link BlackInfoStateView}
 */
public final class BlackInfoStateView$$InjectAdapter extends Binding<BlackInfoStateView> {

	private Binding<RestApi> mRestApi;

	public BlackInfoStateView$$InjectAdapter() {
		super(null, "members/ua.telviro.ui.black.BlackInfoStateView", false, BlackInfoStateView.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", BlackInfoStateView.class,
				getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mRestApi);
	}

	@Override
	public void injectMembers(BlackInfoStateView object) {
		object.mRestApi = mRestApi.get();
	}

}
