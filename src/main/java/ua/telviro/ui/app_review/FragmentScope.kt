/*
 * Dagger 1 module for SendReviewFragment that holds the fragment only weakly and provides two
 * singletons: the fragment itself and a title toolbar built from it. The private constructor means
 * instances come only from fragmentScope, which wraps the module in an AppModule.Builder together
 * with the fragment.
 */
package ua.telviro.ui.app_review

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@dagger.Module(complete = false, injects = [SendReviewFragment::class], includes = [BaseFragmentScope::class], library = true)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    private val mBaseFragment = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a fresh WeakReference; once the fragment is collected,
        // both references return null.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    companion object {

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }
    }
}
