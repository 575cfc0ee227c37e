package com.bank

/** A [Job2] that can be completed directly. */
open class ScopedCompletableJob(
    parent: CoroutineJob?,
) : Job2(true), Completable {

    val handled: Boolean

    /**
     * handled is true only if some ancestor reports isHandled. It is fixed at construction, so
     * later parent changes are not seen.
     */
    init {
        attachToParent(parent)
        var foundInParents = false
        // Walk up the chain of parent jobs until one of them reports the flag.
        var job = (Job2.PARENT_HANDLE.get(this) as? ParentHandleNode)?.job
        // The walk ends at the first handled ancestor or when a job has no ParentHandleNode
        // parent.
        while (job != null) {
            if (job.isHandled()) {
                foundInParents = true
                break
            }
            job = (Job2.PARENT_HANDLE.get(job) as? ParentHandleNode)?.job
        }
        handled = foundInParents
    }

    override fun isHandled() = handled

    override fun completesOnCancel() = true

    override fun complete() = tryComplete(Unit)
}
