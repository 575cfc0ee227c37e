/*
 * Describes the ViewScope module to Dagger's runtime. It lists the members-injection keys the
 * module may serve, declares no static injections and no included modules, and creates fresh
 * module instances through newModule. The INJECTS keys match the injects list in ViewScope's
 * @Module annotation.
 */
package ua.telviro.ui.friends

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter`
    : ModuleAdapter<ViewScope>(ViewScope::class.java,
    `ViewScope$$ModuleAdapter`.INJECTS,
    `ViewScope$$ModuleAdapter`.STATIC_INJECTIONS,
    false,
    `ViewScope$$ModuleAdapter`.INCLUDES,
    false,
    false) {

	override fun newModule(): ViewScope {
		return ViewScope()
	}

	companion object {
		private val INJECTS = arrayOf("members/ua.telviro.ui.friends.RegistrationFriendView", "members/ua.telviro.ui.friends.ShareNortazoFriendView", "members/ua.telviro.ui.friends.RegistrationSmsView", "members/ua.telviro.ui.friends.ShareNortazoFriendIntroView", "members/ua.telviro.ui.landing.sections.CampaignsSectionView", "members/ua.telviro.ui.friends.RegistrationNortazoFriendDoneView")
		private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
		private val INCLUDES = arrayOfNulls<Class<*>>(0)
	}

}
