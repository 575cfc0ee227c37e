/*
 * Registers ActivityViewScope with Dagger's runtime by listing its member-injection key for
 * ProductSizePane and creating module instances on request.
 */
package ua.telviro.ui.product

import dagger.internal.ModuleAdapter

public final class `ActivityViewScope$$ModuleAdapter` : ModuleAdapter<ActivityViewScope>(
		ActivityViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

	public override fun newModule(): ActivityViewScope {
		return ActivityViewScope()
	}

	companion object {
		/**
		 * Keys use the members/ prefix and the full class name, matching the injects list on the
		 * module.
		 */
		private val INJECTS: Array<String> = arrayOf(
				"members/ua.telviro.ui.product.pane.ProductSizePane"
		)

		private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()

		private val INCLUDES: Array<Class<*>> = arrayOf(
		)
	}
}
