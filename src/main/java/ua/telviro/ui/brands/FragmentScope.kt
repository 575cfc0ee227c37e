/*
 * Dagger module for one fragment's graph. It holds the fragment only weakly and provides a weak
 * fragment reference and a toolbar created for that fragment. fragmentScope is the entry point: it
 * starts an app module builder from the base fragment and adds this module, and the Fragment
 * overload first resolves the BaseFragment.
 */
package ua.telviro.ui.brands

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.supplier.contacts.SupplierContactsFragment
import ua.telviro.ui.supplier.info.SupplierInfoFragment
import ua.telviro.ui.view.BaseTitleToolbar

@Module(
    includes = [BaseFragmentScope::class],
    injects = [BrandsFragment::class, SupplierContactsFragment::class, SupplierInfoFragment::class],
    complete = false,
    library = true
)
/**
 * The constructor is private, so instances are created only through fragmentScope.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    /**
     * Holding the fragment weakly keeps the graph from keeping it alive. Both providers read this
     * reference and get null once the fragment has been collected.
     */
    private val mBaseFragment = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment?> {
        // Returns a new weak reference to the same fragment, not the stored reference itself.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        // Runs only once per graph because of @Singleton, using whatever fragment the reference
        // still holds at that moment.
        return BaseTitleToolbar.createTitleToolbar(
            mBaseFragment.get()
        )
    }

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // Fails through createAppModuleBuilder if baseFragment is missing, before the module is created.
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
