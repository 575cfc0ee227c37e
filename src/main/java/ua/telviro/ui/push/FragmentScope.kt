/*
 * Supplies the fragment-level dependency graph for PushNotificationFragment. The companion wraps a
 * Fragment or BaseFragment in a module instance and hands it to an AppModule.Builder. That
 * instance provides a weak handle to the fragment and a title toolbar for it.
 */
package ua.telviro.ui.push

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
import ua.telviro.ui.view.BaseTitleToolbar

@Module(complete = false, library = true, includes = [BaseFragmentScope::class], injects = [PushNotificationFragment::class])
@StabilityInferred(parameters = 0)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
        }
    }

    /**
     * Held weakly so the graph does not keep the fragment alive. Both providers read it at call
     * time, so after the fragment is collected they pass null on.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

}
