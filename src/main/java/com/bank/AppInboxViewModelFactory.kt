package com.bank

/**
 * Creates instances of [AppInboxViewModel].
 *
 * @property appInboxRepositoryProvider Supplies the [InboxRepository] passed to the ViewModel.
 */
class AppInboxViewModelFactory(
    private val appInboxRepositoryProvider: AppInboxRepositoryProvider,
) : WeakProvider() {

    /**
     * Creates an instance of [AppInboxViewModel] with the [InboxRepository]
     * fetched via [appInboxRepositoryProvider].
     *
     * @return A new instance of [AppInboxViewModel].
     */
    override fun create(): Any {
        // Asks the provider for a repository on every call, so each ViewModel gets whatever get()
        // returns at that moment.
        return AppInboxViewModel(appInboxRepositoryProvider.get())
    }

}
