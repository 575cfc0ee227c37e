/*
 * Builds a Dagger graph scope for a compose fragment: the companion resolves the fragment, uses
 * its activity's graph as parent and adds this module, which provides the fragment as a weak
 * reference.
 */
package ua.telviro.ui.orders.compose.fragment

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

@Module(injects = [NewOrdersFragment::class],
    includes = [BaseComposeFragmentScope::class],
    complete = false, library = true)
class FragmentScope private constructor(baseFragment: BaseComposeFragment) {

    /**
     * Held weakly, so this module does not keep the fragment from being collected.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment() : WeakReference<BaseComposeFragment> = WeakReference(mBaseFragment.get())

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder =
            fragmentScope(BaseComposeFragment.get(fragment))

        @JvmStatic
        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder = AppModule.Builder
            .fromParent(BaseActivity.get(baseFragment.context).activityGraph())
            .module(FragmentScope(baseFragment))
    }

}
