/*
 * Click handler that passes false to the cashback history callback each time it is invoked.
 */
package ua.telviro.ui.cashback.expiration

private class CashbackHistoryClickFalse(
    private val onOpenCashbackHistoryClick: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpenCashbackHistoryClick(false)
    }
}
