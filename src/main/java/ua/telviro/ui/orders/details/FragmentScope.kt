/*
 * Builds a Dagger module that gives fragments a graph of their own, exposing the hosting fragment
 * and a title toolbar created from it. The companion functions start an AppModule.Builder through
 * FragmentModuleBuilder, then add this module and ShareMenuController.FinalFragmentModuleScope.
 * The private constructor leaves those functions as the only way to create the module.
 */
package ua.telviro.ui.orders.details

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

@Module(injects = [
    (OrderCancelFragment::class ), OrderDetailsFragment::class

], complete = false,
    library = true,
    includes = [BaseFragmentScope::class
    ])
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScope(baseFragment))
                .module(ShareMenuController.FinalFragmentModuleScope())
        }
    }

    /**
     * Held weakly so the graph does not keep the fragment alive; once it is collected, both
     * providers pass null onward.
     */
    private val baseFragmentRef: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> = WeakReference(baseFragmentRef.get())

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar = BaseTitleToolbar.createTitleToolbar(baseFragmentRef.get())

}
