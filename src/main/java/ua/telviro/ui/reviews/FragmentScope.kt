/*
 * Dagger module for the reviews screens, bound to one BaseFragment that it holds weakly so the
 * module does not keep the fragment alive. It provides a WeakReference to that fragment and a
 * title toolbar built for it, each as a singleton. The companion builds an AppModule.Builder
 * carrying this module, either from a plain Fragment resolved through BaseFragment.get or from a
 * BaseFragment directly.
 */
package ua.telviro.ui.reviews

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
    injects = [ReviewsFragment::class, AddReviewFragment::class, ReviewFragmentContainer::class],
    complete = false,
    library = true
)
/**
 * The constructor is private, so instances come only from the companion's fragmentScope functions.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a fresh WeakReference; if the fragment has already been
        // collected, the new reference holds null.
        return WeakReference(mBaseFragment.get())
    }

    private val mBaseFragment: WeakReference<BaseFragment>

    init {
        mBaseFragment = WeakReference(baseFragment)
    }

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar {
        // The fragment passed here is null if it has been collected.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            // The `!!` throws a NullPointerException when BaseFragment.get returns null for this
            // fragment.
            return fragmentScope(baseFragment!!)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(
                baseFragment,
                "baseFragment"
            )
                .module(FragmentScope(baseFragment))
        }
    }
}
