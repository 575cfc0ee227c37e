package com.bank

/**
 * Singleton object that holds a thread-local [EventLoop] context.
 * This ensures that each thread using [ThreadContextHolder] has its own unique context.
 */
object ThreadContextHolder {
    /**
     * Each thread sees its own value; a context created here is never cleared, so it lives as long
     * as the thread.
     */
    val contextHolder = ThreadLocal<EventLoop?>()

    /**
     * Retrieves the current [EventLoop] context for the thread.
     * If no context exists for the thread, it initializes a new one.
     * @return The thread-local [EventLoop] context for the current thread.
     */
    fun getCurrentContext(): EventLoop {
        // No synchronisation is needed because the value is only read and written by the current
        // thread.
        var context = contextHolder.get()
        if (context == null) {
            context = ThreadContextImpl(Thread.currentThread())
            contextHolder.set(context)
        }
        return context
    }
}
