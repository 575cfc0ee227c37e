/*
 * Schedules balance polls on the main looper every 3000 ms while active, through a
 * BalanceRefreshTask that reads this helper's handler, runnable and active flag. start does
 * nothing without a restApi or card; otherwise it cancels any pending poll and schedules the
 * first. stop clears the flag and drops the runnable. resetTimer pushes the next poll back by a
 * full interval.
 */
package ua.telviro.data.checkuot

import android.os.Handler
import android.os.Looper
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance

class BalanceRefreshHelper(internal val restApi: RestApi?, internal val balanceProvider: BalanceProvider) {

    interface BalanceProvider {
        val currentBalance: NortazoCardBalance?
        fun hasNortazoCard(): Boolean
        fun setBalance(balance: NortazoCardBalance?)
    }

    companion object {
        internal const val BALANCE_TIMEOUT = 3000L
    }

    @Volatile internal var active: Boolean = false

    internal var handler: Handler? = null
    internal var runnable: Runnable? = null

    fun resetTimer() {
        if (!active) return

        val runnable = runnable
        if (runnable != null) {
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, BALANCE_TIMEOUT)
        }
    }

    fun start() {
        // A null restApi would make the task's restApi!! throw, so polling never starts without
        // it.
        if (restApi == null || !balanceProvider.hasNortazoCard()) return
        stop()
        active = true

        // The handler is created once and reused across restarts.
        if (handler == null) handler = Handler(Looper.getMainLooper())

        val task = BalanceRefreshTask(this)
        runnable = task
        handler?.postDelayed(task, BALANCE_TIMEOUT)
    }

    fun stop() {
        active = false

        val runnable = runnable
        if (runnable != null) handler?.removeCallbacks(runnable)
        this.runnable = null
    }
}
