package com.bank

import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.ScheduledExecutorService

class SchedulerProvider : ComponentFactory<ScheduledExecutorService> {
    /**
     * All sessions share one executor: the blocking one that ExecutorsRegistrar registers in the
     * container.
     */
    override fun create(request: ComponentContainer): ScheduledExecutorService =
        request.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))
}
