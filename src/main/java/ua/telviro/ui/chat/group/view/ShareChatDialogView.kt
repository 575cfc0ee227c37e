/*
 * Dialog content that shows an invite link built from a topic name and offers copy, share and
 * close. Every one of these actions ends by calling the caller's ICloseShareChatDialog.
 * onFinishInflate binds the layout. setTopicName must follow it; it fills in the link and replaces
 * the three click listeners each time it is called.
 */
package ua.telviro.ui.chat.group.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat

import ua.telviro.R
import ua.telviro.databinding.ShareChatDialogViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.MKToast

class ShareChatDialogView : ConstraintLayout {

    companion object {
        /**
         * The topic name is appended as is, with no encoding: topic "abc" gives this prefix
         * followed by "abc".
         */
        const val SHARE_LINK_PREFIX = "https://share.example/chat/?t="

        /**
         * Builds a text/plain share chooser through the activity resolved from the view's context,
         * starts it, and then closes the dialog without waiting for the result.
         */
        private fun onShareLinkClick(view: ShareChatDialogView, s: String, dialog: ICloseShareChatDialog, view1: View) {

            val shareIntent = ShareCompat.IntentBuilder.from(BaseActivity.get(view.getContext()))
                    .setText(s)
                    .setType("text/plain")
                    .createChooserIntent()
            BaseActivity.get(view.getContext()).startActivity(shareIntent)
            dialog.close()
        }

        private fun onCloseDialogClick(dialog: ICloseShareChatDialog, view: View) {
            dialog.close()
        }
    }

    lateinit var binding: ShareChatDialogViewBinding

    /**
     * The dialog's host implements this to dismiss the dialog.
     */
    interface ICloseShareChatDialog {
        fun close()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ShareChatDialogViewBinding.bind(this)
    }

    fun setTopicName(topicName: String, iCloseShareChatDialog: ICloseShareChatDialog) {

        val inviteLink = SHARE_LINK_PREFIX + topicName
        val binding = binding
        binding.linkTextView.text = inviteLink

        binding.copyLinkTextView.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The link serves as both the clip's label and its text.
            val clip = ClipData.newPlainText(inviteLink, inviteLink)
            clipboard.setPrimaryClip(clip)
            // The toast is shown first, then the dialog is closed.
            MKToast.showShort(context, R.string.nortazo_friend_copied_to_clipboard)
            iCloseShareChatDialog.close()
        }

        binding.shareLinkTextView.setOnClickListener { onShareLinkClick(this, inviteLink, iCloseShareChatDialog, it) }

        binding.closeButton.setOnClickListener { onCloseDialogClick(iCloseShareChatDialog, it) }
    }
}
