/*
 * Dagger module, flagged library and incomplete, that supplies one singleton ClientId-qualified
 * String and names TimeChangeBroadcastReceiver as an injection target.
 */
package ua.telviro.data.auth

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.telviro.annotations.ClientId

@Module(
            library = true,
            injects = [TimeChangeBroadcastReceiver::class],
            complete = false)
    class AuthAppScope {

        @Provides
        @Singleton
        @ClientId
        fun provideClientId(): String {
            return "YOUR_CLIENT_ID"
        }

    }
