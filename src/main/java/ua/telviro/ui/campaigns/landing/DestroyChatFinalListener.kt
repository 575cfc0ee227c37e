package ua.telviro.ui.campaigns.landing

import android.os.Handler
import android.os.Looper
import co.tinode.tinodesdk.PromisedReply
import ua.telviro.data.chat.MkChat

internal class DestroyChatFinalListener(private val fragment: CampaignLandingFragment, private val chat: MkChat) : PromisedReply.FinalListener() {
    override fun onFinally() {
        // Disconnect on the UI thread.
        Handler(Looper.getMainLooper()).post { disconnectChatOnFinally(chat) }
    }

    companion object {
        private fun disconnectChatOnFinally(chat: MkChat) {
            chat.disconnect()
        }
    }
}
