package ua.telviro.ui.campaigns.landing

import co.tinode.tinodesdk.PromisedReply
import ua.telviro.data.chat.MkChat

internal class DestroyChatFinalListener(private val fragment: CampaignLandingFragment, private val chat: MkChat) : PromisedReply.FinalListener() {
    override fun onFinally() {
        // Disconnect on the UI thread.
        fragment.view?.post { disconnectChatOnFinally(chat) }
    }

    companion object {
        private fun disconnectChatOnFinally(chat: MkChat) {
            chat.disconnect()
        }
    }
}
