/*
 * Supplies the activity-level Dagger module for the future-campaigns screen. activityScope starts
 * from the application graph held by MainApplication and adds a module holding the given activity,
 * which provideActivity returns to any request for BaseActivity.
 */
package ua.telviro.ui.campaigns.future

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    injects = [FutureCampaignsActivity::class],
    includes = [BaseActivityScope::class],
    library = true,
    complete = false
)
/**
 * The constructor is private, so instances come only through activityScope.
 */
class ActivityScope private constructor(private val baseActivity: BaseActivity) {

    companion object {
        @JvmStatic
        fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            return AppModule.Builder.fromParent(MainApplication.get(baseActivity).applicationGraph)
                .module(ActivityScope(baseActivity))
        }
    }

    @Provides @Singleton
    fun provideActivity(): BaseActivity {
        return baseActivity
    }
}
