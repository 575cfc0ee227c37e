/*
 * Gives Dagger's runtime a ready-made description of the ViewScope module, so the module need not
 * be inspected by reflection. The constructor passes the module class and the key arrays;
 * newModule supplies a fresh module instance each time one is needed.
 */
package ua.telviro.ui.profile

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Each key is "members/" plus a fully qualified class name, one per class in ViewScope's
         * injects list and in the same order, so the two lists must be kept in step.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.profile.GenderSelectDialog", "members/ua.telviro.ui.profile.PhoneIsUsedDialog", "members/ua.telviro.ui.profile.InfoView", "members/ua.telviro.ui.profile.BonusView", "members/ua.telviro.ui.profile.BankCardsView", "members/ua.telviro.ui.profile.ProfileMenuListView", "members/ua.telviro.ui.profile.ProfileInfoView", "members/ua.telviro.ui.profile.bonuses.BonusViewNew", "members/ua.telviro.ui.profile.ChangePasswordView", "members/ua.telviro.ui.profile.ChangePasswordByEmailView", "members/ua.telviro.ui.profile.ConfirmEmailView", "members/ua.telviro.ui.profile.AccountView", "members/ua.telviro.ui.profile.SettingsView")
        /**
         * Both arrays are empty: the module has no static injections and includes no other
         * modules.
         */
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
