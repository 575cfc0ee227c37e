package com.bank

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Finishes the activity with a flag asking the caller to refresh the card.
 */
class OpenNewCardClickListener(
    private val fragment: OpenNewCardItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)

        fragment.requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("EXTRA_IS_NEED_UPDATE_CARD", true)
        )
        fragment.requireActivity().finish()

        // Clicks come back after 400 ms, even if the activity has already finished.
        v.postDelayed(OpenCardClickRestoreRunnable(v), 400)
    }
}
