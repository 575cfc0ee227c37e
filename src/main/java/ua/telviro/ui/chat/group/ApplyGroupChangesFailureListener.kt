/*
 * Hands a failed subscribe from applyGroupChanges back to GroupEditFragment.error, posted onto the
 * fragment's view so the UI is updated there.
 */
package ua.telviro.ui.chat.group

import co.tinode.tinodesdk.PromisedReply
import co.tinode.tinodesdk.model.ServerMessage

class ApplyGroupChangesFailureListener (private val fragment: GroupEditFragment) : PromisedReply.FailureListener<ServerMessage<*,*,*,*>>() {
    companion object {
        private fun handleFailure(fragment: GroupEditFragment, e: Exception) {
            fragment.error(e)
        }
    }
    override fun <E : Exception> onFailure(err: E): PromisedReply<ServerMessage<*, *, *, *>>? {
        // With no view attached, the post is skipped and the failure is not shown.
        fragment.view?.post { handleFailure(fragment, err) }
        return null
    }
}
