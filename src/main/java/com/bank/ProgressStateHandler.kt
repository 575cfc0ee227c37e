/*
 * Dispatches a value emitted to a fragment according to variant. 0 updates the utility payment
 * balance flag and reloads. 1 draws onboarding progress on the video identification error screen.
 * Any other value updates the cashback withdrawal balance flag. The fragment and the value type
 * must match the variant, or the casts throw ClassCastException.
 */
package com.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo

// Shared callback for several fragments; variant selects which fragment and action apply.
public class ProgressStateHandler(val fragment: BaseFragment, val variant: Int) :
   Function1<Any?, Unit> {

   override fun invoke(it: Any?) {
      when (this.variant) {
         0 -> {
            val utilityPayFragment: UtilityPayFragment = this.fragment as UtilityPayFragment
            utilityPayFragment.balanceHidden = it as Boolean
            val viewModel: UtilitiesPayViewModel = utilityPayFragment.getViewModel()
            // The reload runs in viewModelScope after balanceHidden has already been updated.
            CoroutineBuilders.launch(viewModel.viewModelScope, null, null, UtilityPayLoadBlock(null, viewModel), 3)
         }
         1 -> {
            val result: Result<*> = it as Result<*>
            // Only SUCCESS results are drawn. Any other status is ignored and leaves the view
            // unchanged.
            if (result.status == Result.Status.SUCCESS) {
               val progress: OnboardingProgress = result.data as OnboardingProgress
               val videoErrorFragment: VideoErrorFragment = this.fragment as VideoErrorFragment
               val binding: ScreenVideoIdentificationErrorBinding = videoErrorFragment.getBinding()
               val layoutInflater: LayoutInflater = videoErrorFragment.layoutInflater
               val progressContainer: LinearLayout = binding.progressContainer
               val progressTitleText: AppCompatTextView = binding.progressTitleText
               val arguments: Bundle? = videoErrorFragment.arguments
               val designInfo: DesignInfo?
               if (arguments != null) {
                  // A missing arguments bundle or EXTRA_DESIGN_INFO entry leaves designInfo null,
                  // so baseColor becomes null too.
                  designInfo = arguments.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO") as DesignInfo?
               } else {
                  designInfo = null
               }

               val baseColor: String? = if (designInfo != null) designInfo.baseColor else null

               OnboardingProgressView.bindProgress(
                  layoutInflater,
                  progressContainer,
                  progressTitleText,
                  "video_identification/video_identification_error",
                  progress,
                  BankUtils.parseColorOrNull(baseColor),
               )
            }
         }
         else -> {
            (this.fragment as CashbackWithdrawFragment).balanceHidden = it as Boolean
         }
      }
   }
}
