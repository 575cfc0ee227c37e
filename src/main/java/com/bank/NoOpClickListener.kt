package com.bank

import android.view.View

// Blocks the clicked view and unblocks it again after a short delay
class NoOpClickListener : View.OnClickListener {
	class ClickReleaseRunnable(val view: View) : Runnable {
		override fun run() {
			ViewUtils.enable(view)
		}
	}

	override fun onClick(view: View) {
		ViewUtils.disable(view)
		// Re-enables the view after 400 ms, so repeated taps within that window are ignored.
		view.postDelayed(ClickReleaseRunnable(view), 400L)
	}
}
