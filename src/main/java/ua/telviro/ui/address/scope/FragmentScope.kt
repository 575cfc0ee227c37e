/*
 * Builds a Dagger module scoped to one fragment, which supplies a weak reference to that fragment
 * and a null title toolbar to the fragments listed in the annotation. Callers start through
 * fragmentScope, which returns an AppModule.Builder with this module added. The companion overload
 * for a plain Fragment first turns it into a BaseFragment through BaseFragment.get.
 */
package ua.telviro.ui.address.scope

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.address.city.WarehouseCityFragment
import ua.telviro.ui.address.city.WarehouseSearchCityFragment
import ua.telviro.ui.address.city.WarehouseSearchStreetFragment
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * complete = false lets this module depend on bindings it does not provide itself, and library =
 * true stops unused provided bindings from being reported.
 */
@Module(
    injects = [
        PostOfficesFragment::class,
        WarehouseCityFragment::class,
        WarehouseSearchCityFragment::class,
        WarehouseSearchStreetFragment::class
    ],
    includes = arrayOf(BaseFragmentScope::class),
    complete = false,
    library = true
)
class FragmentScope private constructor(baseFragment: BaseFragment) {
    /**
     * A weak reference keeps this module from holding the fragment in memory after it is gone.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference<BaseFragment>(baseFragment)

    companion object {
        /**
         * Создать фрагментную область видимости
         */
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                .module(FragmentScope(baseFragment))
        }

        /**
         * Создать фрагментную область видимости
         */
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // This wraps the same fragment in a new weak reference, and its get returns null once the
        // fragment has been collected.
        return WeakReference<BaseFragment>(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar? {
        // This always returns null, so injected fragments get no title toolbar from this scope.
        return null
    }
}
