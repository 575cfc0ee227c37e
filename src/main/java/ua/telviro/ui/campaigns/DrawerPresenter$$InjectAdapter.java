/*
 * Dagger binding that builds the singleton DrawerPresenter through its constructor, after attach
 * has resolved the AuthController binding the constructor needs.
 */
package ua.telviro.ui.campaigns;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;

/**
 * <p>INTERNAL CODE. Used by Dagger framework for DI</p>
 */
public final class DrawerPresenter$$InjectAdapter extends Binding<DrawerPresenter> {
	private Binding<AuthController> authController;

	/** Constructor */
	public DrawerPresenter$$InjectAdapter() {
		// Both a provide key and a members key are given, and true marks the binding as a
		// singleton, matching the @Singleton annotation.
		super("ua.telviro.ui.campaigns.DrawerPresenter", "members/ua.telviro.ui.campaigns.DrawerPresenter", true, DrawerPresenter.class);
	}

	/** @see dagger.internal.Binding#attach(dagger.internal.Linker) */
	@Override
	public void attach(Linker linker) {
		authController = (Binding<AuthController>)linker.requestBinding("ua.telviro.data.auth.AuthController", DrawerPresenter.class, DrawerPresenter$$InjectAdapter.class.getClassLoader());
	}

	/** @see dagger.internal.Binding#getDependencies(java.util.Set, java.util.Set) */
	@Override
	public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedMemberBindings) {
		injectMembersBindings.add(authController);
	}

	@Override
	public DrawerPresenter get() {
		// Builds a presenter from the AuthController that the resolved binding yields.
		DrawerPresenter result = new DrawerPresenter(authController.get());
		return result;
	}

}
