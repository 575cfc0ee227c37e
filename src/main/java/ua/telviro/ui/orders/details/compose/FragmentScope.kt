/*
 * Dagger module that opens a child object graph for a compose fragment: either fragmentScope
 * overload finds the activity graph through the fragment's context, starts an AppModule builder
 * from it and adds a new FragmentScope holding that fragment. Inside the graph, provideFragment
 * supplies the fragment as a WeakReference. Its bindings reach the runtime through
 * FragmentScope$$ModuleAdapter.
 */
package ua.telviro.ui.orders.details.compose

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.orders.details.compose.return_info.ReturnOrderFragment
import ua.telviro.ui.orders.details.compose.status.StatusOrderFragment
import ua.telviro.ui.orders.product_returns.info.view.status.ReturnStatusFragment

@Module(complete = false, injects = [
        NewOrderDetailsFragment::class,
        ReturnOrderFragment::class,
        StatusOrderFragment::class,
        ReturnStatusFragment::class,
], library = true, includes = [BaseComposeFragmentScope::class])
class FragmentScope private constructor(baseFragment: BaseComposeFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Converts the plain Fragment with BaseComposeFragment.get, then uses the overload
            // below.
            return fragmentScope(BaseComposeFragment.get(fragment))
        }

        @JvmStatic
        fun fragmentScope(baseFragment: BaseComposeFragment): AppModule.Builder {
            return AppModule
                    .Builder
                    .fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentScope(baseFragment))
        }
    }

    /**
     * Held weakly so this module, and any graph that keeps it, does not keep the fragment alive.
     */
    private val mBaseFragment: WeakReference<BaseComposeFragment> = WeakReference(baseFragment)

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseComposeFragment> {
        // Wraps the current referent in a fresh WeakReference; once the fragment is collected, the
        // returned reference holds null.
        return WeakReference(mBaseFragment.get())
    }

}
