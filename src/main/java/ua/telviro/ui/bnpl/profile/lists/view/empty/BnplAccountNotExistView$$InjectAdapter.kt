/*
 * Gives BnplAccountNotExistView its BnplStepsController through Dagger's members-injection
 * contract. attach asks the linker for the controller binding by its fully qualified class name,
 * getDependencies reports that binding as a members-injection dependency, and injectMembers copies
 * the resolved instance into the view's field. attach must run before injectMembers, because
 * injectMembers dereferences the binding with !! and throws while it is still null.
 */
package ua.telviro.ui.bnpl.profile.lists.view.empty

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.ui.bnpl.registration.BnplStepsController

class `BnplAccountNotExistView$$InjectAdapter` : Binding<BnplAccountNotExistView>(null, "members/ua.telviro.ui.bnpl.profile.lists.view.empty.BnplAccountNotExistView", false, BnplAccountNotExistView::class.java), MembersInjector<BnplAccountNotExistView> {
	private var bnplStepsController: Binding<BnplStepsController>? = null

	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker) {
		bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController", BnplAccountNotExistView::class.java, `BnplAccountNotExistView$$InjectAdapter`::class.java.classLoader) as Binding<BnplStepsController>? ?: return
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
		injectMembersBindings.add(bnplStepsController)
	}

	override fun injectMembers(`object`: BnplAccountNotExistView) {
		`object`.bnplStepsController = bnplStepsController!!.get()
	}

}
