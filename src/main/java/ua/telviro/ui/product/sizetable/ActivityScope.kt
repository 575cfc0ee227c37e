/*
 * A Dagger module for SizeTableActivity that binds the given BaseActivity as a singleton.
 * activityScope returns a builder for a child of the application graph with this module added.
 */
package ua.telviro.ui.product.sizetable

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

/**
 * complete = false lets bindings come from the parent graph.
 */
@Module(
    complete = false,
    library = true,
    injects = [SizeTableActivity::class],
    includes = [BaseActivityScope::class]
)
class ActivityScope(
    private val baseActivity: BaseActivity
) {

    @Provides
    @Singleton
    fun provideActivity(): BaseActivity {
        return baseActivity
    }

    companion object {

        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            return AppModule.Builder.fromParent(MainApplication.get(baseActivity).applicationGraph)
                .module(ActivityScope(baseActivity))
        }
    }
}
