/*
 * Dagger module that hands one BaseActivity to its graph, with activityScope starting that graph
 * as a child of the application's graph.
 */
package ua.telviro.ui.auth

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    injects = arrayOf(
        NewAuthActivity::class,
        AuthActivity::class,
    ),
    complete = false,
    library = true,
    includes =  [BaseActivityScope::class]
)
class ActivityScope(
    private val baseActivity: BaseActivity
) {

    @Provides
    @Singleton
    fun provideActivity(): BaseActivity {
        // Returns the activity the module was built with, so every injection in this graph gets
        // that same instance.
        return baseActivity
    }

    companion object {
        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            // The builder comes back unbuilt, with this module added on top of the application
            // graph.
            return AppModule.Builder.fromParent(MainApplication.get(baseActivity).applicationGraph)
                .module(ActivityScope(baseActivity))
        }
    }
}
