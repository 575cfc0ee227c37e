/*
 * Registers FragmentComposeScope with Dagger, listing CreateProductReturnFragment as injectable
 * and including BaseComposeFragmentScope. Its overrides, complete and library flags (false, false,
 * true) match the @Module annotation, and it adds no provides bindings.
 */
package ua.telviro.ui.orders

import dagger.internal.ModuleAdapter

import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

class `FragmentComposeScope$$ModuleAdapter` : ModuleAdapter<FragmentComposeScope> {

	companion object {
		private val INJECTS: Array<String> = arrayOf("members/ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment")
		private val STATIC_INJECTIONS: Array<Class<*>> = emptyArray()
		private val INCLUDES: Array<Class<*>> = arrayOf(BaseComposeFragmentScope::class.java)
	}

	constructor() : super(
		FragmentComposeScope::class.java, INJECTS, STATIC_INJECTIONS,
		false, INCLUDES, false, true
	)
}
