package ua.nortazo.hubapp.domain.model

/**
 * Определение причины отмены. [code] — кодовое значение причины,
 * [label] — отображаемый текст.
 *
 * Причина [CODE_AUTO_CANCELLED_DUE_TO_INACTIVITY] отфильтровывается через [visibleToUser].
 */
data class CancelReason(
    val code: String,
    val label: String,
) {
    /**
     * visibleToUser matches this value by exact string equality, so it must equal the code field
     * character for character, including case.
     */
    companion object {
        /** Код автоматической отмены из-за неактивности. */
        const val CODE_AUTO_CANCELLED_DUE_TO_INACTIVITY = "SupplierAutoCancelledDueToInactivity"
    }
}
