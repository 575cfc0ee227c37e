package com.bank

import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService

class SchedulerProvider : SchedulerFactory {
    /**
     * Ignores the request, so all sessions share one executor; the cast throws if it is not
     * scheduled.
     */
    override fun getExecutor(request: SessionRequest): ScheduledExecutorService =
        ExecutorsRegistrar.c.get() as ScheduledExecutorService
}
