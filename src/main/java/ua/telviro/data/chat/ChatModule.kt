package ua.telviro.data.chat

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import ua.telviro.data.HostProvider

@Module(
    complete = false,
    library = true
)
/**
 * Provides the app's chat client; the host and api key come from the application graph.
 */
class ChatModule {

    /**
     * One chat client per graph, on the host the config selected.
     */
    @Provides
    @Singleton
    fun provideMkChat(hostProvider: HostProvider, @Named("ChatApiKey") chatApiKey: String): MkChat {
        return MkChat.create(hostProvider.productionConfigApiUrl, chatApiKey)
    }
}
