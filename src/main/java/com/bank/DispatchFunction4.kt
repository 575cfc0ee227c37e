/*
 * Implements one Function1 callback whose behaviour is picked by caseIndex, with owner and payload
 * carrying the objects each branch casts to. Index 0 renders the account-details screen from a
 * profile load result. Index 4 reacts to a repeat-password outcome, and index 8 shows a send
 * error. Every other index fills a Bundle with two parcelables. The casts must match the chosen
 * case; otherwise invoke fails with ClassCastException.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.FunctionObserverWrapper
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.onboarding.RepeatPasswordState
import com.rebbix.telviro.R
import java.io.File

/**
 * Shared callback that runs one of several screen handlers, chosen by [caseIndex].
 */
class DispatchFunction4(public val caseIndex: Int, public final val owner: Any?, public final val payload: Any?) : Function1<Any?, Any?> {
   /**
    * Each branch casts input, owner and payload to its own types and returns Unit, so the caller
    * only sees side effects on views, fragments or the bundle.
    */
   public override operator fun invoke(input: Any?): Any? {
      return when (this.caseIndex) {
         0 -> {
            val result = input as Result<*>
            val binding = this.owner as FragmentBankAccountDetailsNewDesignBinding
            // The three status checks are separate ifs. The progress overlay is shown on LOADING
            // and hidden on SUCCESS or ERROR, so any other status leaves it as it was.
            if (result.status == Result.Status.LOADING) {
               ViewUtils.show(binding.layoutProgress.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
               // A SUCCESS result must carry non-null data that is a list; null data throws
               // NullPointerException after the progress is already left visible.
               val profiles = result.data!! as List<*>
               ViewUtils.hide(binding.layoutProgress.flProgress)
               // With an empty list the progress is hidden but no profile is stored and the screen
               // is left untouched.
               if (profiles.isNotEmpty()) {
                  val profile = profiles.first() as Profile
                  val fragment = this.payload as AccountDetailsFragment
                  fragment.profile = profile
                  val account = fragment.account
                  // With no account, no bindings or listeners are set up.
                  if (account != null) {
                     val cardBinding = fragment.binding
                     // An empty backgroundImage string falls back to the bundled drawable instead
                     // of loading a remote image.
                     if (account.displayedInfo.backgroundImage.length > 0) {
                        ImageLoader.load(cardBinding.ivCardBackground, account.displayedInfo.backgroundImage)
                     } else {
                        cardBinding.ivCardBackground.setImageResource(R.drawable.background_payments_other_middle)
                     }

                     cardBinding.tvTitle.text = account.product.name
                     cardBinding.tvAccountNumIban.text = account.iban
                     cardBinding.tvOpenDate.text = account.bankInfo.openDate
                     cardBinding.tvBranch.text = account.bankInfo.branchName
                     // Blocked versus active is decided only by membership in BLOCKED_STATUSES;
                     // the two branches below set the same views to opposite states.
                     val isBlocked = account.status in AccountDetailsFragment.BLOCKED_STATUSES
                     val statusBinding = fragment.binding
                     if (isBlocked) {
                        ViewUtils.hide(statusBinding.clActiveCardBlock)
                        ViewUtils.show(statusBinding.clBlockedCardBlock)
                        ViewUtils.show(statusBinding.mcvCardBlockedInfo)
                        ViewUtils.disable(statusBinding.mcvCardFront)
                        val currentIban = fragment.account?.iban
                        // takeLast keeps at most the last 14 characters, so a 29-character IBAN is
                        // shown as "** " followed by its final 14, while a shorter one is shown
                        // whole.
                        val ibanEnding = currentIban?.takeLast(14)
                        statusBinding.tvCardBlockedInfoTitle.text = fragment.getString(R.string.account_block_text, "** $ibanEnding")
                        statusBinding.tvCardBlockedInfoDescription.text = fragment.getString(R.string.call_to_contact_centre_text)
                        val actionsBinding = fragment.binding
                        // Statement, copy and requisites actions are disabled together with the
                        // attached-cards and SWIFT buttons, so a blocked account offers none of
                        // them.
                        ViewUtils.disable(actionsBinding.ivAccountStatement)
                        ViewUtils.disable(actionsBinding.ivCopyIban)
                        ViewUtils.disable(actionsBinding.ivRequisites)
                        // The presenter still refers to the adapter from any earlier run here; on
                        // the first run it may be null and these calls do nothing.
                        fragment.presenter?.updateButton(ActionButtonType.ATTACHED_CARDS, isEnable = false)
                        fragment.presenter?.updateButton(ActionButtonType.SWIFT_REQUISITES, isEnable = false)
                     } else {
                        // This mirrors the blocked branch step by step, which matters when the
                        // same fragment first showed a blocked account.
                        ViewUtils.show(statusBinding.clActiveCardBlock)
                        ViewUtils.hide(statusBinding.clBlockedCardBlock)
                        ViewUtils.hide(statusBinding.mcvCardBlockedInfo)
                        ViewUtils.enable(statusBinding.mcvCardFront)
                        val actionsBinding = fragment.binding
                        ViewUtils.enable(actionsBinding.ivAccountStatement)
                        ViewUtils.enable(actionsBinding.ivCopyIban)
                        ViewUtils.enable(actionsBinding.ivRequisites)
                        fragment.presenter?.updateButton(ActionButtonType.ATTACHED_CARDS, isEnable = true)
                        fragment.presenter?.updateButton(ActionButtonType.SWIFT_REQUISITES, isEnable = true)
                     }

                     val listenersBinding = fragment.binding
                     // Listeners are set again on each successful load, and each setter replaces
                     // the previous listener rather than adding one.
                     listenersBinding.ivBack.setOnClickListener(BackButtonClickListener(fragment))
                     listenersBinding.tvAccountNumIban.setOnLongClickListener(OtherPayLongClickListener(fragment, 0))
                     listenersBinding.ivCopyIban.setOnClickListener(AccountDetailsClickListener(fragment))
                     listenersBinding.ivAccountStatement.setOnClickListener(DateRangePickerClickListener(listenersBinding, fragment))
                  }
               }
            }

            if (result.status == Result.Status.ERROR) {
               // An ERROR result must carry a non-null error; otherwise NullPointerException is
               // thrown before the progress is hidden.
               result.error!!
               ViewUtils.hide(binding.layoutProgress.flProgress)
            }

            Unit
         }
         4 -> {
            // The state may be null. Null fails both checks below and ends in
            // NoWhenBranchMatchedException.
            val state = input as RepeatPasswordState?
            val fragment = this.payload as CreatePasswordFragment2
            if (state == RepeatPasswordState.PasswordsNotMatch) {
               (this.owner as FragmentCreatePasswordBinding).repeatPasswordView.apply { pin = ""; updateDots() }
               fragment.showErrorDialog()
            } else {
               // Any state other than PasswordsNotMatch or Success throws, so a newly added state
               // fails loudly here.
               if (state != RepeatPasswordState.Success) {
                  throw NoWhenBranchMatchedException()
               }

               // When lazyHelper is true, the repeated password is encoded as UTF-8 bytes and
               // stored behind the biometric prompt, and completion is left to its callbacks;
               // otherwise success is reported at once. The password is saved either way, so a
               // failed or cancelled prompt also goes on (without biometric sign-in).
               if (fragment.lazyHelper.value) {
                  val password = fragment.repeatPassword
                  val service = fragment.analytics
                  val bytes = password.toByteArray(Charsets.UTF_8)
                  service.authenticateAndEncrypt(fragment, bytes, { fragment.notifySuccess() }, { fragment.notifySuccess() })
               } else {
                  fragment.notifySuccess()
               }
            }

            Unit
         }
         8 -> {
            // The input is a string resource id, resolved against the fragment below.
            val messageRes = input as Int
            val binding = this.payload as SelectSenderBinding
            val sendButton = binding.btnSend
            val fragment = this.owner as SelectSenderFragment
            val design = fragment.design
            // The send button is disabled and tinted from the design's buttonColor, and a null
            // design passes null as the color.
            fragment.applyButtonState(false, sendButton, color = BankUtils.parseColorOrNull(design?.buttonColor))
            ViewUtils.show(binding.mcvError)
            // The fee is hidden while the error card is visible, so the two are not shown
            // together.
            ViewUtils.makeInvisible(binding.tvFee)
            binding.tvError.text = fragment.getString(messageRes)
            Unit
         }
         else -> {
            // This branch catches every index other than 0, 4 and 8. Owner and payload may be null
            // because both casts are to nullable types.
            val bundle = input as Bundle
            bundle.putParcelable("EXTRA_CARD_OR_ACCOUNT", this.owner as Parcelable?)
            bundle.putParcelable("EXTRA_SCREEN_DESIGN", this.payload as Design?)
            Unit
         }
      }
   }
}
