/*
 * Supplies the fragment and its title toolbar to the order and return fragments listed in injects,
 * inside a graph that extends the hosting activity's graph. Callers go through fragmentScope,
 * which needs the fragment's context to reach that activity graph.
 */
package ua.telviro.ui.orders

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.orders.compose.fragment.pay.PayOrderFragmentBase
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment
import ua.telviro.ui.orders.product_returns.create.CreateReturnDoneFragment
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
	includes = [BaseFragmentScope::class],
	library = true,
	complete = false,
	injects = [
		PayOrderFragmentBase::class,
		CreateProductReturnFragment::class,
		CreateReturnDoneFragment::class,
		ReturnInfoFragment::class,
		OrdersFragment::class
	]

)
class FragmentScope private constructor(baseFragment: BaseFragment) {

	/**
	 * Held weakly so that this module does not keep the fragment alive. Both providers read it
	 * through get(), which returns null once the fragment has been collected.
	 */
	private val baseFragmentRef: WeakReference<BaseFragment> = WeakReference(baseFragment)

	@Provides
	@Singleton
	fun provideFragment(): WeakReference<BaseFragment> {
		return WeakReference(baseFragmentRef.get())
	}

	@Provides
	@Singleton
	fun provideTitleView(): BaseTitleToolbar {
		return BaseTitleToolbar.createTitleToolbar(baseFragmentRef.get())
	}

	companion object {
		@JvmStatic
		fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
			return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
				.module(FragmentScope(baseFragment))
		}

		@JvmStatic
		fun fragmentScope(fragment: Fragment): AppModule.Builder {
			// Turns a plain Fragment into a BaseFragment with BaseFragment.get, then uses the
			// overload above.
			return fragmentScope(BaseFragment.get(fragment))
		}

	}
}
