package ua.nortazo.hubapp.datetime

/**
 * Время, скорректированное по серверу.
 */
object HubServerDateTime {
    /**
     * Until a provider is set, the correction is 0 and server-corrected time equals device time.
     */
    private var correctionProvider: CorrectionMillisProvider = CorrectionMillisProvider { 0L }

    /** Supplies the clock correction in milliseconds; null means it is not known yet. */
    fun interface CorrectionMillisProvider {
        fun getCorrectionMillis(): Long?
    }

    /** An unknown (null) correction counts as 0. */
    @JvmStatic
    val clientDateTimeCorrection: Long
        get() = correctionProvider.getCorrectionMillis() ?: 0L

    @JvmStatic
    val currentServerCorrectedDateTime: Long
        get() = System.currentTimeMillis() - clientDateTimeCorrection

    @JvmStatic
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    @JvmStatic
    fun setCorrectionMillisProvider(provider: CorrectionMillisProvider) {
        correctionProvider = provider
    }
}
