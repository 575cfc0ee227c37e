/*
 * Dagger members-injection binding for PhoneView. attach asks the linker for the BaseActivity and
 * AuthController bindings by key, getDependencies reports both as dependencies of injected
 * members, and injectMembers copies each binding's current instance into the view's fields. attach
 * has to run first, because it is the only place the two lateinit binding fields are assigned.
 */
package ua.telviro.ui.auth

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity

class `PhoneView$$InjectAdapter` : Binding<PhoneView>(null, "members/ua.telviro.ui.auth.PhoneView", false, PhoneView::class.java), MembersInjector<PhoneView> {

	private lateinit var baseActivity: Binding<BaseActivity>
	private lateinit var authController: Binding<AuthController>
	
	override fun attach(linker: Linker) {
		baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", PhoneView::class.java, javaClass.classLoader) as Binding<BaseActivity>? ?: return
		authController = linker.requestBinding("ua.telviro.data.auth.AuthController", PhoneView::class.java, javaClass.classLoader) as Binding<AuthController>? ?: return
	}
	
	/**
	 * Both bindings go into the second set only, and the first set receives nothing.
	 */
	override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
		set1.add(baseActivity)
		set1.add(authController)
	}
	
	override fun injectMembers(phoneView: PhoneView) {
		phoneView.baseActivity = baseActivity.get()
		phoneView.authController = authController.get()
	}
}
