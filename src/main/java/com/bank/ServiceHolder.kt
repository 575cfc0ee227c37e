/*
 * Pairs a navigator with a task; the nested Factory builds holders, and all Factory instances
 * count as equal.
 */
package com.bank

class ServiceHolder(
    val navigator: Navigator,
    task: TaskBase
) {

    class Factory : CoordinatorFactory {
        override fun createCoordinator(navigator: Navigator, task: TaskBase): ServiceHolder =
            ServiceHolder(navigator, task)

        override fun equals(other: Any?): Boolean = other is Factory

        /**
         * Every Factory shares the class hash, matching equals, which holds for any two Factory
         * objects.
         */
        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
