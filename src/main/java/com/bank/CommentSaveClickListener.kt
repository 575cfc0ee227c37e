/*
 * Handles the save button of the comment bottom sheet. The typed text goes to the view model and
 * is mirrored in the fragment's comment row, then the sheet closes.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.telviro.R

internal class CommentSaveClickListener(
    private val fragment: TopUpPhoneAmountFragment,
    private val commentBinding: BottomSheetCommentBinding,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.hideKeyboard(v)
        val commentText = commentBinding.commentInput.text.toString()
        val binding = fragment.binding
        val viewModel = fragment.viewModel
        viewModel.setComment(commentText)
        // An empty comment restores the placeholder look: the add-comment text at 40% opacity with
        // the add icon.
        if (commentText.isEmpty()) {
            binding.tvComment.text = fragment.getString(R.string.add_comment)
            binding.tvComment.alpha = 0.4f
            binding.ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_message_add)
        } else {
            binding.tvComment.text = commentText
            binding.tvComment.alpha = 1.0f
            // fragment.comment is assigned only in this non-empty branch.
            fragment.comment = commentText
            binding.ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_comment_white)
        }
        dialog.dismiss()
        // Clearing focus is posted with a 400 ms delay, so it runs after dismiss() has been
        // requested rather than in the same click.
        v.postDelayed({ ViewUtils.clearFocus(v) }, 400)
    }
}
