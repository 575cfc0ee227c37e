/*
 * Supplies members injection for ShareNortazoFriendView under its "members/" key. attach asks the
 * linker for the ProfileController binding. getDependencies reports that binding as a members
 * dependency. injectMembers writes the binding's current instance into the view's field. attach
 * must therefore run before the other two calls, since they read the lateinit binding.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController

class `ShareNortazoFriendView$$InjectAdapter`
    : Binding<ShareNortazoFriendView>(null, "members/" + "ua.telviro.ui.friends.ShareNortazoFriendView", false, ShareNortazoFriendView::class.java),
    MembersInjector<ShareNortazoFriendView> {

	private lateinit var mProfileController: Binding<ProfileController>

	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker) {
		mProfileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ShareNortazoFriendView::class.java, `ShareNortazoFriendView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(mProfileController)
	}

	override fun injectMembers(`object`: ShareNortazoFriendView) {
		`object`.mProfileController = mProfileController.get()
	}

}
