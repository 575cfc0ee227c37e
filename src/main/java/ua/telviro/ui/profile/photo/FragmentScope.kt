/*
 * A per-fragment module that supplies a weak reference to the hosting fragment and a title toolbar
 * built from it. The fragmentScope factories are the only way to build it. They wrap the module in
 * an app-module builder tied to that fragment.
 */
package ua.telviro.ui.profile.photo

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@dagger.Module(
        includes = [BaseFragmentScope::class],
        injects = [UserPhotoFragment::class],
        complete = false,
        library = true
)
/**
 * The private constructor forces callers through fragmentScope.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * Held weakly so the module and its graph do not keep a destroyed fragment alive.
     */
    private val mBaseFragment = WeakReference<BaseFragment>(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Builds a new reference around the current referent, so it holds null once the fragment
        // has been collected.
        return WeakReference<BaseFragment>(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        // The fragment may already be null here if it has been collected.
        return BaseTitleToolbar.Companion.createTitleToolbar(mBaseFragment.get())
    }

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Converts a plain Fragment with BaseFragment.get and reuses the BaseFragment
            // overload.
            return fragmentScope(BaseFragment.get(fragment))
        }
    }
}
