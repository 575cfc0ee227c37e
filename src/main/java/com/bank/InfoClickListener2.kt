package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope

public class InfoClickListener2(public final val owner: HistoryFragment) : View.OnClickListener {
    public class ReleaseRunnable(public final val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(this.view)
        }
    }

    public override fun onClick(view: View) {
        // The view stays disabled for 400 ms, so repeat taps in that window don't start another
        // request.
        ViewUtils.disable(view)
        val viewModel = this.owner.viewModel
        // Mask 3: default context and start mode
        CoroutineLauncher.async(viewModel.viewModelScope, null, null, ReferralInfoLambda(null, viewModel), 3)
        view.postDelayed(ReleaseRunnable(view), 400L)
    }
}
