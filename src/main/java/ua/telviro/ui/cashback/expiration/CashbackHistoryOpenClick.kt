/*
 * Click handler that passes true to the cashback history callback each time it is invoked.
 */
package ua.telviro.ui.cashback.expiration

private class CashbackHistoryOpenClick(
    private val onOpenCashbackHistoryClick: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpenCashbackHistoryClick(true)
    }
}
