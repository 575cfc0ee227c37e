/*
 * Dagger 1 module scoped to one fragment, supplying a weak reference to it and a title toolbar
 * built for it. Callers use the static fragmentScope helpers, which wrap a new module in an
 * AppModule.Builder whose result graph becomes the fragment's object graph.
 */
package ua.telviro.ui.friends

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
    complete = false,
    includes = [BaseFragmentScope::class],
    injects = [RegistrationFriendFragment::class, ShareNortazoFriendFragment::class, InviteFriendFragment::class, ShareDoneFragment::class]
)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Resolves the BaseFragment for a plain Fragment through BaseFragment.get, then uses
            // the other overload.
            return fragmentScope(BaseFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
        }
    }

    /**
     * A weak reference, so the module and graph do not keep the fragment from being collected.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference<BaseFragment>(baseFragment)

    @Provides
    @Singleton
    fun provideFragment() : WeakReference<BaseFragment> {
        return WeakReference<BaseFragment>(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }
}
