/*
 * A Dagger module for SearchFragment's graph, which can be built only through the fragmentScope
 * factories because its constructor is private. It holds the fragment weakly. It provides a
 * singleton WeakReference to the fragment and a nullable BaseTitleToolbar, and it adds
 * BaseFragmentScope's bindings.
 */
package ua.telviro.ui.search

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
        library = true,
        injects = [
            SearchFragment::class,
        ],
        includes = [
            BaseFragmentScope::class,
        ],
        complete = false
)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    private val mBaseFragment = WeakReference<BaseFragment>(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // A fresh reference wraps the current referent. If the fragment has already been
        // collected, the returned reference holds null.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? = null

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The builder gets the fragment under the name "baseFragment" and then adds this
            // module.
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // BaseFragment.get first resolves a BaseFragment for the plain Fragment, and then the
            // builder is made as above.
            return fragmentScope(BaseFragment.get(fragment))
        }

    }
}
