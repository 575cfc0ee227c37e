package ua.nortazo.hubapp.datetime

/**
 * Время, скорректированное по серверу.
 */
object HubServerDateTime {
    /**
     * Until a provider is set, the correction is 0 and server-corrected time equals device time.
     */
    private var correctionProvider: () -> Long = { 0L }

    @JvmStatic
    val clientDateTimeCorrection: Long
        get() = correctionProvider()

    @JvmStatic
    val currentServerCorrectedDateTime: Long
        get() = System.currentTimeMillis() - clientDateTimeCorrection

    @JvmStatic
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    @JvmStatic
    fun setCorrectionMillisProvider(provider: () -> Long) {
        correctionProvider = provider
    }
}
