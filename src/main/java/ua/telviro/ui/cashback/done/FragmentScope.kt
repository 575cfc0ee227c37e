/*
 * Dagger 1 module for DoneCashBackFragment. fragmentScope wraps a BaseFragment in this module and
 * attaches it to an AppModule.Builder. The module then supplies the fragment as a WeakReference
 * and supplies no title toolbar.
 */
package ua.telviro.ui.cashback.done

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
    includes = [BaseFragmentScope::class],
    injects = [DoneCashBackFragment::class],
    complete = false,
    library = true
)
open class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * Held weakly so that the module does not keep the fragment alive.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the same referent in a new WeakReference; if the fragment has already been
        // collected, that referent is null.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? {
        return null
    }

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder
                .createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScope(baseFragment))
        }
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }
    }
}
