package com.bank

import android.view.View

class DismissClickListener(
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {

    /**
     * Clicks are blocked before dismissing and come back 400 ms later, so quick repeat taps are
     * ignored.
     */
    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        dialog.dismiss()

        // Re-enable the view after a short delay to avoid repeated taps.
        view.postDelayed(
            {
                ViewUtils.enableClicks(view)
            },
            400,
        )
    }
}
