/*
 * Builds the Dagger members-injection binding for ProductBnplView. attach() looks up five bindings
 * by key through the Linker. getDependencies() reports all five as members-injection dependencies.
 * injectMembers() then copies each resolved value into the view's matching field. attach() must
 * succeed before injectMembers() runs, or the non-null assertions throw.
 */
package ua.telviro.ui.product.landing.sections.summary.bnpl

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.landing.BuyLandingController

class `ProductBnplView$$InjectAdapter` :
	Binding<ProductBnplView>(null, "members/ua.telviro.ui.product.landing.sections.summary.bnpl.ProductBnplView", false, ProductBnplView::class.java),
	MembersInjector<ProductBnplView> {

	private var buyLandingController: Binding<BuyLandingController>? = null
	private var authController: Binding<AuthController>? = null
	private var profileController: Binding<ProfileController>? = null
	private var bnplStepsController: Binding<BnplStepsController>? = null
	private var baseFragment: Binding<WeakReference<BaseFragment>>? = null

	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker) {
		// Each lookup may return null. The elvis return then ends attach() at the first unresolved
		// key, so the fields after it stay null.
		buyLandingController = linker.requestBinding("ua.telviro.ui.product.landing.BuyLandingController", ProductBnplView::class.java, `ProductBnplView$$InjectAdapter`::class.java.classLoader) as Binding<BuyLandingController>? ?: return
		authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ProductBnplView::class.java, `ProductBnplView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
		profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProductBnplView::class.java, `ProductBnplView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
		bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController", ProductBnplView::class.java, `ProductBnplView$$InjectAdapter`::class.java.classLoader) as Binding<BnplStepsController>? ?: return
		// The key string includes the generic argument, so only a binding registered for
		// WeakReference<BaseFragment> matches.
		baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductBnplView::class.java, `ProductBnplView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
	}

	/**
	 * Nothing is added to getBindings. An entry added here is null if attach() stopped before
	 * filling that field.
	 */
	override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
		injectMembersBindings.add(buyLandingController)
		injectMembersBindings.add(authController)
		injectMembersBindings.add(profileController)
		injectMembersBindings.add(bnplStepsController)
		injectMembersBindings.add(baseFragment)
	}

	/**
	 * The !! throws a NullPointerException for any binding that attach() left null.
	 */
	override fun injectMembers(view: ProductBnplView) {
		view.buyLandingController = buyLandingController!!.get()
		view.authController = authController!!.get()
		view.profileController = profileController!!.get()
		view.bnplStepsController = bnplStepsController!!.get()
		view.baseFragment = baseFragment!!.get()
	}
}
