/*
 * Connects FragmentScope to Dagger. The constructor registers the five injectable fragment types,
 * the included BaseFragmentScope and the module flags. getBindings then adds one provider per
 * @Provides method, keyed by the full name of the bound type. Each provider forwards get() to the
 * module instance it was given, so the module's own methods decide what is returned.
 */
package ua.telviro.ui.orders

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope> {
	override fun getBindings(graph: BindingsGroup, includedModule: FragmentScope) {
		// Each key spells out the full generic type, so WeakReference<BaseFragment> is bound apart
		// from any other WeakReference type.
		graph.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
			ProvideFragmentProvidesAdapter(includedModule))
		graph.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar",
			ProvideTitleViewProvidesAdapter(includedModule))
	}

	companion object {
		private val INJECTS: Array<String> = arrayOf("members/ua.telviro.ui.orders.compose.fragment.pay.PayOrderFragmentBase", "members/ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment", "members/ua.telviro.ui.orders.product_returns.create.CreateReturnDoneFragment", "members/ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment", "members/ua.telviro.ui.orders.OrdersFragment")

		private val STATIC_INJECTIONS: Array<Class<*>> = emptyArray()
		private val INCLUDES: Array<Class<*>> = arrayOf(BaseFragmentScope::class.java)
	}

	constructor() : super(
		FragmentScope::class.java, INJECTS, STATIC_INJECTIONS,
		false, INCLUDES, false, true
	)

	class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
		true,
		"ua.telviro.ui.orders.FragmentScope",
		"provideFragment"), Provider<WeakReference<BaseFragment>> {

		override fun get() = module.provideFragment()

		init {
			setLibrary(true)
		}
	}

	class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<ua.telviro.ui.view.BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar",
		true,
		"ua.telviro.ui.orders.FragmentScope",
		"provideTitleView"), Provider<ua.telviro.ui.view.BaseTitleToolbar> {

		override fun get() = module.provideTitleView()

		init {
			setLibrary(true)
		}
	}
}
