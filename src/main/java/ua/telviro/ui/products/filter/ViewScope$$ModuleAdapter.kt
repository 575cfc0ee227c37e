/*
 * Supplies Dagger's runtime with this package's ViewScope module. It carries one member-injection
 * key, for FilterDialogViewUpdatedComplete, no static injections or includes, and overrides,
 * complete and library all false.
 */
package ua.telviro.ui.products.filter

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false /*overrides*/,
    INCLUDES,
    false /*complete*/,
    false /*library*/
) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {

        private val INJECTS = arrayOf("members/ua.telviro.ui.products.filter.updated.view.autocomplete.FilterDialogViewUpdatedComplete")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
