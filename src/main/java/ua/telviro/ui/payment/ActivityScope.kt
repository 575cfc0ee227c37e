/*
 * A Dagger 1 module that ties a payment activity into the object graph. It exposes that activity
 * as BaseActivity and fills the fragment and main-activity bindings with null. activityScope()
 * builds a child graph under the application's graph and adds a module bound to the given
 * activity. All three bindings are singletons, so each is computed once per built graph.
 */
package ua.telviro.ui.payment

import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@Module(includes = arrayOf(BaseActivityScope::class), injects = arrayOf(PostPaymentActivity::class, P2pPaymentActivity::class, PaymentDoneActivity::class, BankPaymentActivity::class), complete = false, library = true)
class ActivityScope(private val baseActivity: BaseActivity) {

    companion object {
        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            // The parent is the application-wide graph. Because the module is incomplete, bindings
            // it lacks are resolved from that parent.
            return AppModule.Builder.fromParent(MainApplication.get(baseActivity).applicationGraph)
                    .module(ActivityScope(baseActivity))
        }
    }

    @Provides
    @Singleton
    fun provideActivity(): BaseActivity {
        // Returns the same strong reference the module was built with, so anything holding the
        // graph also keeps the activity reachable.
        return baseActivity
    }

    // This scope has no fragment and no main activity, so both bindings are null.

    @Provides
    @Singleton
    fun provideNullFragment(): WeakReference<BaseFragment>? {
        return null
    }

    @Provides
    @Singleton
    fun provideNullMainActivity(): MainActivity? {
        return null
    }

}
