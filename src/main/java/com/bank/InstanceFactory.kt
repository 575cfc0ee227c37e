/*
 * Creates one instance from a bean definition on first get and caches it in value. The null check
 * and creation run under a lock on this factory, so later calls return the cached object.
 */
package com.bank

class InstanceFactory<T>(beanDefinition: BeanDefinition<T>) :
    SingleInstanceFactory<T>(beanDefinition) {

    var value: T? = null

    override fun create(context: ResolutionContext): T =
        if (value == null) {
            super.create(context)
        } else {
            value ?: error("Single instance created couldn't return value")
        }

    override fun get(context: ResolutionContext): T {
        synchronized(this) {
            if (value == null) {
                value = create(context)
            }
        }
        return value ?: error("Single instance created couldn't return value")
    }

    /**
     * Ignores marker and delegates to the primary constructor.
     */
    constructor(beanDefinition: BeanDefinition<T>, marker: Int) : this(beanDefinition)
}
