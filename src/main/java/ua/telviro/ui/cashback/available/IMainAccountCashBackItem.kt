/*
 * Row contract for AvailableCashBackAdapter: each item reports a type code that chooses its row
 * layout.
 */
package ua.telviro.ui.cashback.available

interface IMainAccountCashBackItem {
    val type: Int

    companion object {
        /**
         * These are mutable vars, so the adapter's when compares against their current values on
         * each call.
         */
        var TYPE_HEADER = 0
        var TYPE_PERCENTS = 1
        var TYPE_MAIN_ACCOUNT = 2
    }
}
