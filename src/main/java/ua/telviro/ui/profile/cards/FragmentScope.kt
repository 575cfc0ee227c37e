/*
 * A Dagger module for the bank card fragments that holds the fragment weakly and provides both
 * that fragment reference and a title toolbar built from it. The companion's fragmentScope is the
 * way in: it returns an AppModule.Builder with this module added, and BankCardsFragment uses that
 * builder's result graph.
 */
package ua.telviro.ui.profile.cards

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
        injects = arrayOf(
                BankCardsFragment::class,
                NortazoIDRecomendFragment::class
        ),
        includes = arrayOf(
                BaseFragmentScope::class
        ),
        complete = false,
        library = true
)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * The reference is weak so that the module and its graph do not keep the fragment alive.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Returns a new WeakReference to the same fragment, which holds null once the fragment has
        // been collected.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    companion object {

        @JvmStatic
        fun fragmentScope(fragment:Fragment):AppModule.Builder {
            // Any Fragment is first turned into its BaseFragment through BaseFragment.get.
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment:BaseFragment):AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(baseFragment))
        }

    }
}
