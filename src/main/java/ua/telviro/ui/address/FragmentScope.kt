/*
 * A Dagger module that keeps a weak reference to one fragment. It offers that fragment, and a
 * title toolbar made from it, to a graph built on top of the hosting activity's graph. The
 * fragmentScope functions are the entry point: they resolve a BaseFragment, reach the activity
 * graph through the fragment's context, and return a builder with a new module added.
 */
package ua.telviro.ui.address

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.choose.ChooseDeliveryTypeFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@Module(includes = arrayOf(BaseFragmentScope::class), injects = arrayOf(BaseAddressEditFragment::class, ChooseDeliveryTypeFragment::class), complete = false, library = true)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph()).module(FragmentScope(baseFragment))
        }

    }

    /**
     * Held weakly, so the module by itself does not keep the fragment from being
     * garbage-collected.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new reference. If the fragment has already been
        // collected, the new reference holds null. @Singleton keeps one result per graph.
        return WeakReference(mBaseFragment.get())
    }

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

}
