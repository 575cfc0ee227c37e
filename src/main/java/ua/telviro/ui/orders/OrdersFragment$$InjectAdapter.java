/*
 * Supplies OrdersFragment instances and member injection to the dagger object graph. attach asks
 * the linker for bindings for the RestApi qualified as AuthRestApi, for AuthController and
 * ProfileController, and for the members of BaseFragment. getDependencies then reports those four
 * bindings to the linker. injectMembers assigns the three fields and then lets BaseFragment's
 * members binding fill the parent's fields. attach must run before get or injectMembers, because
 * every binding field stays null until it does.
 */
package ua.telviro.ui.orders;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.main.BaseFragment;

/**
 * A {@link dagger.internal.Binding Binding}&lt;{@link OrdersFragment}&gt; implementation class which
 * should be called "OrdersFragment$$InjectAdapter".  **/
public final class OrdersFragment$$InjectAdapter extends Binding<OrdersFragment> {
	private Binding<RestApi> mRestApi;
	private Binding<AuthController> mAuthController;
	private Binding<ProfileController> mProfileController;
	private Binding<BaseFragment> supertype;


	public OrdersFragment$$InjectAdapter() {
		// The false argument marks the binding as not a singleton, so each get() builds a new
		// fragment.
		super("ua.telviro.ui.orders.OrdersFragment", "members/ua.telviro.ui.orders.OrdersFragment", false, OrdersFragment.class);
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		// The key carries the @Named qualifier, so only a RestApi bound under AuthRestApi can
		// satisfy it.
		mRestApi = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", OrdersFragment.class, OrdersFragment$$InjectAdapter.class.getClassLoader());
		mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", OrdersFragment.class, OrdersFragment$$InjectAdapter.class.getClassLoader());
		mProfileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", OrdersFragment.class, OrdersFragment$$InjectAdapter.class.getClassLoader());
		// Requests BaseFragment's members-only binding so the parent's injected fields are filled
		// in the same pass; the two trailing flags go to the linker with the request.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", OrdersFragment.class, OrdersFragment$$InjectAdapter.class.getClassLoader(), false, true);
	}
	
	@Override
	public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableTypes) {
		// All four bindings go into injectableTypes and none into injectable.
		injectableTypes.add(mRestApi);
		injectableTypes.add(mAuthController);
		injectableTypes.add(mProfileController);
		injectableTypes.add(supertype);
	}

	@Override
	public OrdersFragment get() {
		OrdersFragment result = new OrdersFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(OrdersFragment object) {
		object.mRestApi = mRestApi.get();
		object.mAuthController = mAuthController.get();
		object.mProfileController = mProfileController.get();
		// The parent's members are injected after this class's three fields, on the same object.
		supertype.injectMembers(object);
	}

}
