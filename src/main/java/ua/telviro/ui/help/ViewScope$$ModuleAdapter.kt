/*
 * Dagger module adapter for ViewScope: it lists the members-injection keys that the module may
 * inject and creates new ViewScope instances.
 */
package ua.telviro.ui.help

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Each entry must match the key passed by the matching inject adapter, such as
         * "members/ua.telviro.ui.help.HostSetDialog" in HostSetDialog's adapter.
         */
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.help.HostSetDialog",
                "members/ua.telviro.ui.help.HubHostSetDialog",
                "members/ua.telviro.ui.help.HelpMenuView",
                "members/ua.telviro.ui.help.support.dialog.LoginDialog",
                "members/ua.telviro.ui.help.FirebaseRemoteConfigEditorDialog")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
