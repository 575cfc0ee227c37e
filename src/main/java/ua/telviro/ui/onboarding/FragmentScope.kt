/*
 * Dagger module for the onboarding fragment graph. It keeps the fragment weakly and provides it,
 * plus a title toolbar built from it. The companion builds an AppModule.Builder that carries this
 * module.
 */
package ua.telviro.ui.onboarding

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
		injects = [
			OnboardingFragment::class
		],
		includes = [
			BaseFragmentScope::class
		],
		library = true,
		complete = false
)
class FragmentScope(baseFragment: BaseFragment) {

	/**
	 * Weak, so this module does not keep the fragment alive; get() returns null once it is
	 * collected.
	 */
	private var mBaseFragment: WeakReference<BaseFragment>? = WeakReference(baseFragment)

	@Singleton
	@Provides
	fun provideFragment(): WeakReference<BaseFragment> {
		// A new WeakReference around the current referent, which is null if the fragment is
		// already gone.
		return WeakReference(mBaseFragment?.get())
	}

	@Singleton
	@Provides
	fun provideTitleView(): BaseTitleToolbar = BaseTitleToolbar.createTitleToolbar(mBaseFragment?.get())

	companion object {

		fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder = FragmentModuleBuilder
				.createAppModuleBuilder(baseFragment, "baseFragment")
				.module(FragmentScope(baseFragment))

		// Turns a plain Fragment into a BaseFragment, then follows the overload above.
		fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))
	}
}
