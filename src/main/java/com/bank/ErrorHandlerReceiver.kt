package com.bank

/**
 * Job state node that removes itself from its job when disposed.
 */
abstract class ErrorHandlerReceiver : RemovedItemData(), DisposableHandle, Incomplete {
    /**
     * This must be assigned before dispose or toString runs, or access throws.
     */
    lateinit var job: Job2

    override fun dispose() {
        val wx = job
        while (true) { // lock-free loop on state
            val state = Job2.STATE.get(wx) // volatile read
            // Any other state means the job may hold a node list, and this node is removed from
            // it.
            if (state !is ErrorHandlerReceiver) {
                if (state is Incomplete && state.list != null) remove()
                return
            } else {
                if (state !== this) return // not our state -> nothing to do
                // A failed swap means the state changed concurrently, so the loop rereads and
                // retries.
                if (Job2.STATE.compareAndSet(wx, state, ChannelFlowEmit.emptyState)) return
            }
        }
    }

    open val parent: JobHandle
        get() = job

    override val list: NodeList?
        get() = null

    override val isActive: Boolean get() = true

    abstract fun isCancelling(): Boolean

    abstract fun onCancelled(cause: Throwable?)

    override fun toString(): String =
        "${javaClass.simpleName}@${KoinResolver.identityHex(this)}[job@${KoinResolver.identityHex(job)}]"
}
