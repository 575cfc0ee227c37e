/*
 * Builds the Dagger object-graph setup for the profile screens from a single BaseFragment. The
 * companion's fragmentScope passes the fragment to FragmentModuleBuilder.createAppModuleBuilder,
 * then adds an instance of this module and ProfileMenuController.FinalFragmentModuleScope to the
 * returned builder. The module keeps only a weak reference to the fragment and provides it, plus a
 * title toolbar created from it, as singletons.
 */
package ua.telviro.ui.profile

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

@Module(injects = [ProfileMenuFragment::class, ProfileInfoFragment::class,
        ChangePasswordFragment::class, ChangePasswordByEmailFragment::class], complete = false,
        library = true, includes = arrayOf(BaseFragmentScope::class))
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(baseFragment))
                    .module(ProfileMenuController.FinalFragmentModuleScope())
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder = fragmentScope(BaseFragment.get(fragment))

    }

    private val mBaseFragment: WeakReference<BaseFragment>

    init {
        mBaseFragment = WeakReference(baseFragment)
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference, so if the fragment has already been
        // collected the result holds null.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        // May be null once the fragment is collected, and is passed to createTitleToolbar
        // unchecked.
        val fragment = mBaseFragment.get()
        return BaseTitleToolbar.createTitleToolbar(fragment)
    }

}
