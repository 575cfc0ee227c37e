/*
 * Applies the text typed in a comment bottom sheet to a replenish screen. The view model always
 * receives the text, the fragment's comment row shows either a placeholder or the text, and then
 * the dialog is dismissed. The tapped view stays disabled until 400 ms later.
 */
package com.bank

import android.view.View
import ua.telviro.R

class CommentClickListener(
    val fragment: OpenedDepositReplenishFragment,
    val inputBinding: BottomSheetCommentBinding,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)

        val commentText = inputBinding.etComment.text.toString()

        with(fragment.binding) {
            OpenedDepositReplenishFragment.Companion
            fragment.getDepositViewModel().updateComment(commentText)
            // An empty comment brings back the placeholder label at 40% opacity and the
            // add-message icon. A non-empty one is shown at full opacity and is also stored on the
            // fragment.
            if (commentText.isEmpty()) {
                tvComment.text = fragment.getString(R.string.add_comment)
                tvComment.alpha = 0.4f
                ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_message_add)
            } else {
                tvComment.text = commentText
                tvComment.alpha = 1f
                fragment.comment = commentText
                ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_comment_white)
            }
        }
        dialog.dismiss()
        view.postDelayed(
            {
                ViewUtils.enableClicks(view)
            },
            400,
        )
    }
}
