package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
        // Default context and start mode
        viewModel.viewModelScope.launch(block = ReferralInfoLambda(null, viewModel))
        view.postDelayed(ReleaseRunnable(view), 400L)
    }
}
