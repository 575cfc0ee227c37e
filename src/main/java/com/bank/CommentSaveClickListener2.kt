/*
 * Saves the text typed in a comment bottom sheet into the sender-selection screen. It passes the
 * text to that screen's view model and redraws its comment row, then closes the sheet. The clicked
 * view is re-enabled 400 ms later.
 */
package com.bank

import android.view.View

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment

import ua.telviro.R

class CommentSaveClickListener2(
        val fragment: SelectSenderFragment,
        val binding: BottomSheetCommentBinding,
        val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {

    /**
     * Posted by onClick to call enable on the clicked view once the delay has passed.
     */
    class DelayedViewReset(val view: View) : Runnable {
        override fun run() = enable(view)
    }

    override fun onClick(v: View) {
        // Undone only by the DelayedViewReset posted at the end, so the view stays disabled during
        // the 400 ms that follow.
        disable(v)
        val comment = binding.commentEditText.text.toString()
        fragment.apply {
            with(getBinding()) {
                val viewModel = getViewModel()
                viewModel.setTextComment(comment)

                // An empty comment shows the placeholder text at 0.4 alpha and leaves
                // purposePayment as it was.
                if (comment.isEmpty()) {
                    commentText.text = fragment.getString(R.string.add_comment)
                    commentText.alpha = 0.4f
                    commentIcon.setImageResource(com.rebbix.telviro.R.drawable.ic_message_add)
                } else {
                    commentText.text = comment
                    commentText.alpha = 1.0f
                    purposePayment = comment
                    commentIcon.setImageResource(com.rebbix.telviro.R.drawable.ic_comment_white)
                }
            }
        }
        bottomSheet.dismiss()
        v.postDelayed(DelayedViewReset(v), 400)
    }
}
