/*
 * Declares the Dagger 1 module that provides MKAnalytics as a singleton by returning
 * MKAnalytics.get().
 */
package ua.telviro.data.analytics

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(injects = [MKAnalytics::class], overrides = true, library = true, complete = false)
class AnalyticsModule {
    @Provides
    @Singleton
    fun provideMKAnalytics(): MKAnalytics {
        return MKAnalytics.get()
    }
}
