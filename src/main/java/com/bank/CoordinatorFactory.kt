package com.bank

/**
 * Creates a [ServiceHolder] from an owner and a task.
 */
public interface CoordinatorFactory {
    /**
     * Builds the ServiceHolder that ties this owner to this task.
     */
    public fun createCoordinator(owner: CoordinatorOwner, task: TaskBase): ServiceHolder

    public companion object {
        /**
         * Shared [ServiceHolder.Factory] instance.
         */
        @JvmField
        public val defaultFactory: ServiceHolder.Factory = ServiceHolder.Factory()
    }
}
