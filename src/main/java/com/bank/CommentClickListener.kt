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

        // Named sum but holds the comment text entered in the sheet.
        val sum = inputBinding.etComment.text.toString()

        with(fragment.binding) {
            OpenedDepositReplenishFragment.Companion
            // The view model always gets the text, even when empty.
            fragment.getDepositViewModel().updateComment(sum)
            // Empty text restores the dimmed placeholder but leaves fragment.comment unchanged.
            if (sum.isEmpty()) {
                tvComment.text = fragment.getString(R.string.add_comment)
                tvComment.alpha = 0.4f
                ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_message_add)
            } else {
                tvComment.text = sum
                tvComment.alpha = 1f
                fragment.comment = sum
                ivComment.setImageResource(com.rebbix.telviro.R.drawable.ic_comment_white)
            }
        }
        dialog.dismiss()
        // Clicks come back 400 ms after dismissal, blocking double submission.
        view.postDelayed(
            {
                ViewUtils.enableClicks(view)
            },
            400,
        )
    }
}
