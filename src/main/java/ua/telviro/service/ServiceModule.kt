package ua.telviro.service

import dagger.Module

@Module(
    injects = [CampaignProcessor::class],
    complete = false,
    library = true
)
/**
 * Registers the command processors of the sync service for injection; their dependencies come
 * from the application graph.
 */
class ServiceModule {
}
