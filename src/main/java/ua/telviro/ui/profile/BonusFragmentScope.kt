/*
 * Builds the dependency-injection scope for the bonuses screen. A module instance holds only a
 * weak reference to its BaseFragment, so the graph does not keep the fragment alive. It provides a
 * WeakReference to that fragment and a null title toolbar. fragmentScope puts this module and
 * ProfileMenuController.FinalFragmentModuleScope on a builder from FragmentModuleBuilder. The
 * Fragment overload first resolves the BaseFragment with BaseFragment.get.
 */
package ua.telviro.ui.profile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.profile.bonuses.BonusesFragment
import ua.telviro.ui.view.BaseTitleToolbar

@StabilityInferred(parameters = 0)
@Module(
    library = true,
    complete = false,
    injects = [BonusesFragment::class],
    includes = [
            BaseFragmentScope::class,
    ])
/**
 * The constructor is private, so instances come only from fragmentScope.
 */
class BonusFragmentScope private constructor( fragment: BaseFragment
) {

    private val baseFragmentRef: WeakReference<BaseFragment>

    init {
        this.baseFragmentRef = WeakReference(fragment)
    }

    /**
     * Wraps the current referent, so once the fragment has been collected the returned reference
     * is empty as well.
     */
    @Provides @Singleton fun provideFragment(): WeakReference<BaseFragment> = WeakReference(baseFragmentRef.get())

    @Provides @Singleton fun provideTitleView(): BaseTitleToolbar? = null

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(fragment, "baseFragment")
                .module( BonusFragmentScope(fragment) )
                .module( ProfileMenuController.FinalFragmentModuleScope() )
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment)
        }
    }
}
