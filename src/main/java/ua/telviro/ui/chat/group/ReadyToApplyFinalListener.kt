/*
 * Closes GroupEditFragment once leaving the topic finishes, posting the removal to its view; with
 * no view attached, nothing happens.
 */
package ua.telviro.ui.chat.group

import co.tinode.tinodesdk.PromisedReply

class ReadyToApplyFinalListener (private val fragment: GroupEditFragment) : PromisedReply.FinalListener() {
    companion object {
        private fun handleFinally(fragment: GroupEditFragment) {
            fragment.removeFragment(fragment.context)
        }
    }
    override fun onFinally() {
        fragment.view?.post { handleFinally(fragment) }
    }
}
