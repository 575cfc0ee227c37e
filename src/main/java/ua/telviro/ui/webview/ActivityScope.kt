/*
 * Dagger module that gives WebViewActivity and CaptchaActivity an activity-level graph, adds
 * BaseActivityScope's bindings and exposes the given BaseActivity as a singleton.
 */
package ua.telviro.ui.webview

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.MainApplication
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    includes = [BaseActivityScope::class],
    injects = [WebViewActivity::class, CaptchaActivity::class],
    complete = false,
    library = true,
)
class ActivityScope(private val baseActivity: BaseActivity) {

    @Provides @Singleton fun provideActivity(): BaseActivity {
        return baseActivity
    }

    companion object {
        /**
         * Builds a child graph whose parent is the application graph reached through
         * MainApplication, with a new ActivityScope for this activity added on top.
         */
        @JvmStatic fun activityScope(baseActivity: BaseActivity): AppModule.Builder {
            return AppModule.Builder.fromParent(
                MainApplication.get(baseActivity).applicationGraph
            ).module(ActivityScope(baseActivity))
        }
    }
}
