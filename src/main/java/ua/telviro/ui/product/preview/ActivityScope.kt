/*
 * Dagger module that extends the application graph with a BaseActivity binding for the image
 * preview screen. activityScope builds a child graph from the application graph plus this module,
 * and callers then read resultGraph.
 */
package ua.telviro.ui.product.preview

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    includes = [BaseActivityScope::class],
    injects = [ProductImagePreviewActivity::class],
    library = true,
    complete = false
)
class ActivityScope(private val baseActivity: BaseActivity) {
    companion object {
        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            return AppModule.Builder.fromParent(MainApplication.get(baseActivity).applicationGraph)
                .module(
                    ActivityScope(
                        baseActivity
                    )
                )
        }
    }

    @Provides
    @Singleton
    fun provideActivity(): BaseActivity {
        return baseActivity
    }
}
