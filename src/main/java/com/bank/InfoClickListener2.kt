/*
 * Click handler for a HistoryFragment. It starts loading the referral program details into the
 * view model's cashbackInfo and disables the clicked view for 400 ms so quick repeated taps do not
 * start extra loads.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.notification.REFERRAL
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

public class InfoClickListener2(public final val owner: HistoryFragment) : View.OnClickListener {
    public class ReleaseRunnable(public final val view: View) : Runnable {
        override fun run() {
            ViewUtils.enable(this.view)
        }
    }

    public override fun onClick(view: View) {
        ViewUtils.disable(view)
        val viewModel = this.owner.viewModel
        // The referral program description goes to cashbackInfo, which opens ReferralInfoFragment.
        viewModel.viewModelScope.launch {
            // collectLatest runs in viewModelScope, so each emission replaces cashbackInfo and
            // collection can outlive this click until the view model's scope ends.
            viewModel.referralUseCase.getReferralInfoDetails(REFERRAL).collectLatest { viewModel.cashbackInfo.value = it }
        }
        // The view is re-enabled after 400 ms whether or not the referral details have arrived.
        view.postDelayed(ReleaseRunnable(view), 400L)
    }
}
