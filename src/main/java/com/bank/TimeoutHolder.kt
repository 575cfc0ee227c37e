package com.bank

import java.util.concurrent.TimeUnit

/**
 * Holds a [TimeoutGuard] bound to the shared [TaskDispatcher], with minutes as the time unit.
 */
class TimeoutHolder() {
    /**
     * Each holder creates its own guard, but every guard uses the same shared dispatcher.
     */
    val cache: TimeoutGuard = TimeoutGuard(TaskDispatcher.INSTANCE, TimeUnit.MINUTES)
}
