/*
 * Routes one callback class to several screens: the integer kind chosen at construction picks a
 * branch in invoke, which casts value, owner and target to that screen's types. Most branches take
 * a Result and follow the same pattern: LOADING shows the progress overlay, SUCCESS hides it and
 * acts on the data, and ERROR hides it and passes the error to the fragment. In kinds 7 and 10,
 * owner holds the fragment and target holds the binding; every other kind has them the other way
 * round. Kind 10 takes a selected form item instead of a Result, and any kind not listed does
 * nothing.
 */
package com.bank

import com.bank.domain.model.deposits.DepositsProductsDomain
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.bank.creditdnepr.databinding.FragmentOrderCardActivateInfoBinding
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.OnboardingSwitch
import com.bank.domain.model.card.ActivateCard
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.Document
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData
import com.rebbix.telviro.R

// Shared callback for several screens; [kind] selects which screen's handling runs.
class ResultObserver(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : Function1<Any?, Any?> {
  /**
   * Always returns Unit. A wrong type in value, owner or target throws ClassCastException. SUCCESS
   * unwraps data with !! and ERROR unwraps error with !!, so a SUCCESS with null data or an ERROR
   * with null error throws NullPointerException. The status branches are separate ifs, but a
   * Result has one status, so only one of them runs.
   */
  override fun invoke(value: Any?): Any? =
      when (kind) {
        // Card activation: on success the fragment is replaced by a success dialog, and on error
        // the error goes to fragment.showError.
        2 -> {
          val it = value as Result<ActivateCard>
          val binding = owner as FragmentOrderCardActivateInfoBinding

          if (it.status == Result.Status.LOADING) {
            val card = it.data
            ViewUtils.show(binding.layoutProgress.flProgress)
          }

          val fragment = target as CardActivateInfoFragment

          if (it.status == Result.Status.SUCCESS) {
            val card = it.data!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives, so inflating the dialog needs a live fragment.
            fragment.replaceWithTopAnimation(
                BindingDialogFragment(
                    ActivateCardSuccessBinding.inflate(LayoutInflater.from(fragment.requireContext())),
                    R.layout.dialog_activate_card_success,
                    ActivateCardSuccessBinder(fragment, 1),
                    FinishingDialogAction(fragment, 4)
                )
            )
          }

          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            fragment.showError(error)
          }
          Unit
        }
        // Installment header: on success the item is stored on the fragment's
        // installmentHeaderItem. SUCCESS is tested before LOADING here, which has no effect
        // because the statuses exclude each other.
        3 -> {
          val it = value as Result<InstallmentHeaderItem>
          val binding = owner as CreditProductBinding
          val fragment = target as ContactsFragment

          if (it.status == Result.Status.SUCCESS) {
            val headerItem = it.data!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            fragment.installmentHeaderItem = headerItem
          }

          if (it.status == Result.Status.LOADING) {
            val headerItem = it.data
            ViewUtils.show(binding.layoutProgress.flProgress)
          }

          if (it.status == Result.Status.ERROR) {
            // The first error's message is shown in the dialog.
            val error = it.error!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            // Both the corner radius and the design colours come from screenDesign(), so a null
            // design gives a dialog with null styling values. When the first error is missing or
            // is not a ProtocolError, the message falls back to an empty string. Closing the
            // dialog builds an ActionInvoker and calls it straight away.
            fragment.showErrorDialog(
                cornerRadius = fragment.screenDesign()?.buttonCornerRadius,
                designInfo = DesignInfo(
                    buttonBackgroundColor = fragment.screenDesign()?.buttonColor,
                    buttonCornerRadius = fragment.screenDesign()?.buttonCornerRadius
                ),
                message = (error.errors.firstOrNull() as? ProtocolError)?.message ?: "",
                onClose = { ActionInvoker(fragment, 2)() }
            )
          }
          Unit
        }
        // Template edit: progress is taken from the binding once and reused. On success the
        // fragment is replaced by a dialog inflated from R.layout.dialog_error, with
        // FragmentPopAction as its action.
        5 -> {
          val it = value as Result<Unit>
          val progress = (owner as FragmentEditTemplateNewDesignBinding).layoutProgress

          if (it.status == Result.Status.LOADING) {
            val unit = it.data
            ViewUtils.show(progress.flProgress)
          }

          val fragment = target as EditTemplateFragment

          if (it.status == Result.Status.SUCCESS) {
            val unit = it.data!!
            ViewUtils.hide(progress.flProgress)

            fragment.replaceWithTopAnimation(
                BindingDialogFragment(
                    ErrorDialogBinding.inflate(LayoutInflater.from(fragment.requireContext())),
                    R.layout.dialog_error,
                    DialogBinder(fragment, 0),
                    FragmentPopAction(fragment, 5)
                )
            )
          }

          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            ViewUtils.hide(progress.flProgress)

            fragment.showError(error)
          }
          Unit
        }
        // LOADING changes nothing here. The button is re-enabled on both success and error, so a
        // user can tap it again after either outcome.
        6 -> {
          // The products an Open deposit button loads (the deposits list's, the Products tab's);
          // owner is that button. No progress is shown: the list's binding has no overlay.
          val it = value as Result<List<DepositsProductsDomain>>
          val button = owner as android.view.View

          val fragment = target as OpenDepositScreen

          if (it.status == Result.Status.SUCCESS) {
            val items = it.data!!

            ViewUtils.enable(button)

            val context = fragment.requireContext()
            // Products are sorted with DepositsProductsComparator before the intent is built,
            // so the next screen receives them in that order.
            fragment.startActivity(
                OpeningNewDepositActivity.newIntent(
                    context,
                    items.sortedWith(DepositsProductsComparator()),
                    design = fragment.design
                )
            )
          }

          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            ViewUtils.enable(button)

            fragment.showError(error)
          }
          Unit
        }
        // Transfer fee check: a SUCCESS is not final on its own. Only an error field equal to "0"
        // counts as accepted; any other value goes to the rejection path below.
        7 -> {
          val it = value as Result<StartTransferWithCardOtherBankData>
          val fragment = owner as SelectSenderFragment
          val binding = target as SelectSenderBinding

          if (it.status == Result.Status.SUCCESS) {
            val transferData = it.data!!
            if (transferData.error == "0") {
              // The orderId is stored only on acceptance, so after a rejection the fragment keeps
              // whatever orderId it had before.
              fragment.orderId = transferData.orderID

              // Example: with an empty fee list the text becomes transactions_fee_empty. With two
              // fee entries, only the first entry's feeTextLocal is shown.
              if (transferData.feeDescriptionList.isEmpty()) binding.tvFee.text =
                  fragment.getString(R.string.transactions_fee_empty)
              else binding.tvFee.text = transferData.feeDescriptionList.first().feeTextLocal

              // View.post queues the runnable on the UI thread, so it runs after this callback
              // returns rather than inside it.
              fragment.binding.contentView.post(DispatchRunnable2(fragment, 8))

              fragment.applyButtonState(
                  true,
                  binding.btnSend,
                  color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
              )
            }
            else {
              // On a rejected transfer the send button is disabled and the fee text cleared, and
              // transferData.message is wrapped in Result.Error so it goes through the same
              // showError path as a network error.
              fragment.applyButtonState(
                  false,
                  binding.btnSend,
                  color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
              )
              binding.tvFee.text = ""
              fragment.showError(Result.Error(transferData.message))
            }
          }

          // A failed request resets the send button and fee text the same way a rejected response
          // does, but it shows the Result's own error.
          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            fragment.applyButtonState(
                false,
                binding.btnSend,
                color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
            binding.tvFee.text = ""
            fragment.showError(error)
          }
          Unit
        }
        // Auth step: on success the screen is handed to navigator.authFragment. If navigator is
        // null, the success only hides the progress. If authFragment is not an AuthFragment, the
        // cast throws.
        9 -> {
          val it = value as Result<AuthScreen>
          val binding = owner as CheckBoxListBinding

          if (it.status == Result.Status.LOADING) {
            val screen = it.data
            ViewUtils.show(binding.progress.flProgress)
          }

          val fragment = target as CheckBoxCategoriesFragment

          if (it.status == Result.Status.SUCCESS) {
            val screen = it.data!!
            ViewUtils.hide(binding.progress.flProgress)

            val navigator = fragment.navigator
            if (navigator != null) {
              (navigator.authFragment as AuthFragment).showScreen(screen)
            }
          }

          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            ViewUtils.hide(binding.progress.flProgress)

            fragment.showError(error)
          }
          Unit
        }
        // Runs on each form selection: it enables Next using the design colours, records the
        // selected item, then syncs the isFop switch with the choice.
        10 -> {
          val it = value as FormValueItem
          val button = (target as PersonalInfoFormBinding).btnNext
          val fragment = owner as PersonalInfoFormFragment

          fragment.applyButtonState(
              status = true,
              button = button,
              customTextColor = BankUtils.parseColorOrNull(fragment.designInfo?.buttonTextColor),
              color = BankUtils.parseColorOrNull(fragment.designInfo?.buttonBackgroundColor)
          )
          fragment.selectedItem = it

          // The match is exact and case-sensitive. For example, "FOP" gives true, while "fop" or
          // any other value gives false and unchecks the switch.
          val isFop =
              it.value == "FOP"

          // Only the first child whose tag is an OnboardingSwitch with id "isFop" is used. If none
          // exists, only the button and the selection change.
          val switchView = fragment.binding.llSwitchContainer.children
              .firstOrNull { child ->
                child.tag is OnboardingSwitch && (child.tag as OnboardingSwitch).id == "isFop"
              }
          if (switchView != null) {
            val tag = switchView.tag
            if (tag != null) {
              val onboardingSwitch = tag as OnboardingSwitch
              // Only a matching child that is a LinearLayout has its switch updated; any other
              // view type is left alone.
              if (switchView is LinearLayout) {
                switchView.findViewById<SwitchCompat>(R.id.switchCompat).isChecked =
                    isFop
              }
            }
          }
          Unit
        }
        // Replenish sources: on success the fragment's accounts list is rebuilt from the senders,
        // and its first entry, or null, is selected.
        11 -> {
          val it = value as Result<Senders>
          val binding = owner as DepositBinding

          if (it.status == Result.Status.LOADING) {
            val senders = it.data
            ViewUtils.show(binding.layoutProgress.flProgress)
          }

          val fragment = target as DepositReplenishFragment

          if (it.status == Result.Status.SUCCESS) {
            val senders = it.data!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            // Clearing first makes each success replace the list instead of appending to it, so
            // repeated emissions do not duplicate senders.
            fragment.accounts.clear()

            val currentModelTerm = fragment.depositTermRange
            // For an exchange term, senders are kept only if the accountFrom IBAN already chosen
            // matches a Card or Account among sortedSenders. Example: if accountFrom is null or
            // matches nothing, accounts stays empty and setCardOrAccount(null) runs.
            if (currentModelTerm != null && currentModelTerm.isExchange) {
              val selectedIban = fragment.replenishViewModel.replenishmentFields.value?.accountFrom
              if (selectedIban != null) {
                val isIbanExist =
                    senders.sortedSenders.find { sender ->
                      sender is Card && sender.iban == selectedIban || sender is Account && sender.iban == selectedIban
                    }
                if (isIbanExist != null) {
                  fragment.accounts.addAll(senders.sortedSenders)
                }
              }
            }
            else {
              // The emptiness test reads senders.all, but the entries added come from
              // sortedSenders.
              if (senders.all.isNotEmpty()) {
                fragment.accounts.addAll(senders.sortedSenders)
              }
            }

            // The first entry becomes the selection, so the order of sortedSenders decides the
            // default source.
            if (fragment.accounts.isNotEmpty()) fragment.setCardOrAccount(fragment.accounts.first())
            else fragment.setCardOrAccount(null)
          }

          if (it.status == Result.Status.ERROR) {
            val error = it.error!!
            ViewUtils.hide(binding.layoutProgress.flProgress)

            fragment.showError(error)
          }
          Unit
        }
        else -> Unit
      }
}
