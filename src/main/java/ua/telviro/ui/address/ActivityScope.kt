/*
 * Declares the Dagger module for the address edit screen: it hands out the given BaseActivity and
 * an empty fragment reference, and its companion starts a child graph builder from the application
 * graph so these bindings sit on top of the app-wide ones.
 */
package ua.telviro.ui.address

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference
import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment

@StabilityInferred(parameters = 0)
@Module(
    library = true,
    includes = [BaseActivityScope::class],
    injects = [EditAddressActivity::class],
    complete = false,
)
class ActivityScope(private val baseActivity: BaseActivity) {

    @Provides @Singleton
    fun provideActivity(): BaseActivity {
        return baseActivity
    }

    // This screen shows no fragment: the address edit views it inflates get an empty fragment reference (PersonView reads get()).
    @Provides @Singleton
    fun provideNoFragment(): WeakReference<BaseFragment> = WeakReference(null)

    companion object {

        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            val application = MainApplication.get(baseActivity)
            // The parent graph comes from the application, so bindings missing here, which
            // complete = false allows, are resolved there.
            return AppModule.Builder.fromParent(application.applicationGraph)
                .module(ActivityScope(baseActivity))
        }
    }
}
