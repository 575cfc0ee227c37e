/*
 * Click handler for a notification action button on the NBU limit details screen. It chooses
 * navigation by buttonAction, and the view is re-enabled 400 ms later.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen

public class NotificationButtonClickListener2(
   val nbuLimitDetailsFragment: NbuLimitDetailsFragment,
   val notificationActionButton: NotificationActionButton
) : View.OnClickListener {
   public override fun onClick(view: View) {
      ViewUtils.disable(view)
      val fragment: NbuLimitDetailsFragment = this.nbuLimitDetailsFragment
      val button: NotificationActionButton = this.notificationActionButton
      when (button.buttonAction) {
         ButtonAction.OPEN_SCREEN -> {
            val openScreen: OpenScreen? = button.openScreen
            // Only a deposit-calculator target with a non-empty product id stores it as
            // pendingText and starts loading deposit products. An empty id does nothing. Any other
            // target, including null, opens cards and finishes.
            if (openScreen is OpenScreen.OpenDepositCalculator) {
               if (openScreen.depositProductId.length > 0) {
                  fragment.pendingText = openScreen.depositProductId
                  val viewModel: EDepositsViewModel = fragment.eViewModel.value
                  // The coroutine runs in viewModelScope, so it is cancelled when the view model
                  // is cleared.
                  CoroutineBuilders.launch(viewModel.viewModelScope, null, null, DepositProductsLoadBlock(viewModel, null), 3)
               }
            } else {
               fragment.openCardsAndFinish()
            }
         }

         ButtonAction.OPEN_URL -> {
            val intent: Intent = Intent("android.intent.action.VIEW")
            // Uri.parse on a null clickNextUrl would throw. The VIEW intent also fails if no
            // activity can handle it.
            intent.data = Uri.parse(button.clickNextUrl)
            fragment.startActivity(intent)
         }

         ButtonAction.ACTION_NOT_FOUND -> {
            fragment.openCardsAndFinish()
         }
      }

      // The view remains disabled until this runnable runs, which blocks repeated taps during the
      // 400 ms window.
      view.postDelayed(ClickDebounceReset(view), 400L)
   }
}
