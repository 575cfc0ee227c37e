/*
 * Factory that assembles a ConfigInteraction from two injected repository providers.
 */
package com.bank

class ConfigInteractionFactory(
    private val configRepositoryProvider: ChangeDiyaAccountProvider,
    private val interactionRepositoryProvider: InteractionRepositoryProvider
) : WeakProvider<ConfigInteraction>() {

    /**
     * Each call builds a new ConfigInteraction from whatever the two providers' get() return at
     * that moment.
     */
    override fun create(): ConfigInteraction {
        return ConfigInteraction(
            configRepositoryProvider.get(),
            interactionRepositoryProvider.get()
        )
    }
}
