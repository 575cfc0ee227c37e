/*
 * Runs one deferred UI action when invoked as a no-argument function, with kind choosing the
 * branch and deciding how the untyped slots first and second are cast. A slot holding the wrong
 * type throws ClassCastException when invoke runs, not at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.bank.BindingDialogFragment
import com.bank.ConfirmAction
import com.bank.CreditResultBinding
import com.bank.DepositBinding
import com.bank.DepositReplenishFragment
import com.bank.ResultScreenBinder
import com.bank.ViewUtils
import com.bank.replaceWithTopAnimation
import com.rebbix.telviro.R
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.kvc.KvcLink
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingFragment
import ua.telviro.ui.campaigns.landing.kvc.sections.onLinkClick
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel

class DeferredActionInvoker(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    // Kind 3 runs first before second; any kind outside 0 to 3, negative ones included, takes the
    // deposit branch.
    when (kind) {
      0 -> {
        // When the model or its showOrderReview is null, the assignment is skipped and second is
        // never cast.
        val model = first as NewOrderDetailsViewModel?
        model?.showOrderReview?.value = (second as OrderHistoryBasketItem).uUid
      }
      1 -> BnplOnboardingFragment.onActionWithContext(first as BnplOnboardingFragment, second as Context)
      2 -> onLinkClick(first as (KvcLink) -> Unit, second as KvcLink)
      3 -> {
        (first as () -> Unit).invoke()
        (second as () -> Unit).invoke()
      }
      else -> {
        // The progress view is hidden before the success dialog replaces the fragment content.
        ViewUtils.hide((first as DepositBinding).content.flProgress)
        val fragment = second as DepositReplenishFragment
        val binding = CreditResultBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        fragment.replaceWithTopAnimation(
          BindingDialogFragment(
            binding,
            R.layout.dialog_replenish_deposit_success,
            ResultScreenBinder(fragment, 4),
            ConfirmAction(fragment, 15)
          )
        )
      }
    }
  }
}
