/*
 * Runs one poll: fetches the balance on the io scheduler and handles the result on the main
 * thread. Every success stores the balance and posts an update event. If uahTotalNow differs from
 * the stored value, polling stops and a changed event is posted; otherwise the next poll is
 * scheduled. Errors only reschedule. Each step checks active first, so results arriving after stop
 * are ignored.
 */
package ua.telviro.data.checkuot

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.facilities.EventBus

internal class BalanceRefreshTask(val helper: BalanceRefreshHelper) : Runnable {

    override fun run() {
        if (!helper.active) return

        val observable = helper.restApi!!.getNortazoCardBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({ this@BalanceRefreshTask.onBalanceLoaded(it) }, { this@BalanceRefreshTask.onPollError(it) })
    }

    fun onBalanceLoaded(balance: NortazoCardBalance?) {
        if (!helper.active) return

        val currentBalance = helper.balanceProvider.currentBalance
        // Comparison is null-safe: with no stored balance and a new total of 120, the totals
        // differ and polling stops, while two null totals count as the same.
        val sameTotal = currentBalance?.uahTotalNow == balance?.uahTotalNow

        helper.balanceProvider.setBalance(balance)
        EventBus.post(CheckoutState.EventNortazoCardBalanceUpdated(balance))

        if (!sameTotal) {
            // Not rescheduled here, so polling ends until start is called again.
            helper.active = false
            EventBus.post(CheckoutState.EventNortazoCardBalanceChanged())
        } else {
            val runnable = helper.runnable
            if (runnable != null) {
                helper.handler?.removeCallbacks(runnable)
                helper.handler?.postDelayed(runnable, BalanceRefreshHelper.BALANCE_TIMEOUT)
            }
        }
    }

    private fun onPollError(e: Throwable) {
        if (!helper.active) return

        val runnable = helper.runnable
        if (runnable != null) {
            // Removing before posting keeps at most one pending poll queued.
            helper.handler?.removeCallbacks(runnable)
            helper.handler?.postDelayed(runnable, BalanceRefreshHelper.BALANCE_TIMEOUT)
        }
    }
}
