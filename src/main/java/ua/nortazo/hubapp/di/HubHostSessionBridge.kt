package ua.nortazo.hubapp.di

/**
 * Мост для повторной синхронизации сессионной куки из основного приложения.
 */
object HubHostSessionBridge {
    @Volatile
    var syncSessionCookieFromMainApp: (() -> Unit)? = null

    /** Вызывает синхронизацию, если она задана; ошибки игнорируются. */
    fun tryRefreshSessionCookieFromMainApp() {
        // A null callback does nothing. Any exception from the callback is swallowed.
        runCatching { syncSessionCookieFromMainApp?.invoke() }
    }
}
