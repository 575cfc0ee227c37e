/*
 * Dagger 1 module adapter for ViewScope: it lists the four member-injection keys the module
 * covers, declares no static injections or includes, and builds the module through its no-argument
 * constructor.
 */
package ua.telviro.ui.profile.cards

import dagger.internal.ModuleAdapter

private val INJECTS = arrayOf("members/ua.telviro.ui.profile.cards.NewBankCardsView", "members/ua.telviro.ui.profile.cards.NewBankCardsSettingsView", "members/ua.telviro.ui.profile.cards.NewBankMainCardView", "members/ua.telviro.ui.profile.cards.adapter.CardFooterItem")
private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
private val INCLUDES = arrayOfNulls<Class<*>?>(0)

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    override fun newModule(): ViewScope = ViewScope()
}
