/*
 * Declares a module that lets CreateProductReturnFragment be injected from a graph that extends
 * the hosting activity's graph.
 */
package ua.telviro.ui.orders

import dagger.Module

import java.lang.ref.WeakReference

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment

@Module(
	includes = [BaseComposeFragmentScope::class],
	library = true,
	complete = false,
	injects = [
		CreateProductReturnFragment::class
	]
)
class FragmentComposeScope(baseFragment: BaseComposeFragment) {

	private var mBaseFragment: WeakReference<BaseComposeFragment> = WeakReference(baseFragment)

	companion object {
		// The fragment's context is read here to reach the activity graph, so call this once the
		// fragment has a context.
		fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
			return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
				.module(FragmentComposeScope(baseFragment))
		}
	}
}
