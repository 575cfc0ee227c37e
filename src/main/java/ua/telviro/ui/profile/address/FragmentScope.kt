/*
 * Dagger module that gives the profile address screens their per-fragment objects: a weak
 * reference to the fragment, a title toolbar built for it and a null checkout state. The
 * companion's fragmentScope takes the graph of the activity found from the fragment's context,
 * uses it as the parent of an AppModule.Builder and adds a new FragmentScope. Fragment bindings
 * therefore sit on top of the activity's.
 */
package ua.telviro.ui.profile.address

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
    complete = false,
    library = true,
    includes = [BaseFragmentScope::class],
    injects = [
        ProfileAddressesFragment::class,
        AddressProfileMapEditFragment::class,
        AddressEditFragment::class,
    ]
)
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * A weak reference does not keep the fragment from being collected, so get() can return null
     * later.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment?> {
        // A fresh WeakReference to the same fragment, or to null if it is already gone.
        return WeakReference(mBaseFragment.get())
    }

    // The profile screens provide no checkout state
    @Provides
    @Singleton
    fun provideProfileCheckoutState(): CheckoutState? {
        return null
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            val baseFragment = BaseFragment.get(fragment)
            return fragmentScope(baseFragment)
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                .module(FragmentScope(baseFragment))
        }
    }
}
