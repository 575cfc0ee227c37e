/*
 * Module adapter for ViewScope. It lists MKWebView's members as its only injection, with no static
 * injections or included modules, and newModule creates a new ViewScope each time.
 */
package ua.telviro.ui.webview

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope?>(ViewScope::class.java, INJECTS,
    STATIC_INJECTIONS, false, INCLUDES, false, false) {
    companion object {
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.webview.MKWebView")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
        private val INCLUDES = arrayOfNulls<Class<*>?>(0)
    }

    override fun newModule(): ViewScope {
        return ViewScope()
    }
}
