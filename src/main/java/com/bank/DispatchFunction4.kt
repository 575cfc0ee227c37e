package com.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.FunctionObserverWrapper
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.data.database.dao.CardsDao_Impl
import com.bank.data.database.dao.OnboardingProgressDao_Impl
import com.bank.data.database.enity.OnboardingProgressEntity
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
    * The meaning of input, owner and payload depends on caseIndex; each branch casts them to its
    * own types, so a wrong pairing fails with a ClassCastException when invoked, not when
    * constructed.
    */
   public override operator fun invoke(input: Any?): Any? {
      return when (this.caseIndex) {
         0 -> {
            val result = input as Result<*>
            val binding = this.owner as FragmentAccountDetailsBinding
            if (result.status == Result.Status.LOADING) {
               ViewUtils.show(binding.progressBinding.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
               // SUCCESS is assumed to carry a non-null list; a null data throws here. An empty
               // list leaves the screen untouched apart from hiding the progress overlay.
               val profiles = result.data!! as List<*>
               ViewUtils.hide(binding.progressBinding.flProgress)
               if (profiles.isNotEmpty()) {
                  // Only the first profile is used; any further entries are ignored.
                  val profile = profiles.first() as Profile
                  val fragment = this.payload as AccountDetailsFragment
                  fragment.profile = profile
                  val account = fragment.getAccount()
                  // With no account, none of the observers, bindings or action buttons are set up,
                  // but the swift requisites observers are still removed below.
                  if (account != null) {
                     fragment.getInfoViewModel().load()
                     val observedBinding = fragment.getBinding()
                     fragment.getInfoViewModel().event.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserverWrapper(InfoResultHandler(fragment, 0))
                     )
                     fragment.getRequisitesViewModel().copiedEvent.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserverWrapper(CopiedEventHandler(0, fragment, observedBinding))
                     )
                     fragment.getRequisitesViewModel().errorEvent.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserverWrapper(ErrorEventHandler(0, observedBinding, fragment))
                     )

                     val cardBinding = fragment.getBinding()
                     // An empty background URL falls back to a bundled drawable instead of asking
                     // the image loader to load nothing.
                     if (account.displayedInfo.backgroundImage.length > 0) {
                        ImageLoader.load(cardBinding.ivCardBackground, account.displayedInfo.backgroundImage)
                     } else {
                        cardBinding.ivCardBackground.setImageResource(R.drawable.background_payments_other_middle)
                     }

                     cardBinding.tvProductName.text = account.product.name
                     cardBinding.tvIban.text = account.iban
                     cardBinding.tvOpenDate.text = account.bankInfo.openDate
                     cardBinding.tvBranchName.text = account.bankInfo.branchName
                     // Blocked state is decided only by membership in BLOCKED_STATUSES; every
                     // other status gets the active layout.
                     val isBlocked = account.status in AccountDetailsFragment.BLOCKED_STATUSES
                     val statusBinding = fragment.getBinding()
                     if (isBlocked) {
                        ViewUtils.hide(statusBinding.clActiveCardBlock)
                        ViewUtils.show(statusBinding.clBlockedCardBlock)
                        ViewUtils.show(statusBinding.mcvCardBlockedInfo)
                        ViewUtils.disable(statusBinding.mcvCardFront)
                        val currentIban = fragment.getAccount()?.iban
                        // Shows at most the last 14 characters of the IBAN; a shorter IBAN is
                        // shown whole, and a null one prints as "** null".
                        val ibanEnding = currentIban?.takeLast(14)
                        statusBinding.tvBlockText.text = fragment.getString(R.string.account_block_text, "** $ibanEnding")
                        statusBinding.tvCallContactCentre.text = fragment.getString(R.string.call_to_contact_centre_text)
                        val actionsBinding = fragment.getBinding()
                        actionsBinding.balanceLayout.alpha = 0.5F
                        ViewUtils.disable(actionsBinding.ivAccountStatement)
                        actionsBinding.ivAccountNumber.alpha = 0.5F
                        ViewUtils.disable(actionsBinding.ivCopyIban)
                        actionsBinding.ivCopyName.alpha = 0.5F
                        ViewUtils.disable(actionsBinding.ivRequisites)
                        // The presenter still refers to the adapter from any earlier run here,
                        // since a new adapter is assigned only further down; on the first run it
                        // may be null and these calls do nothing.
                        fragment.presenter?.updateButton(ActionButtonType.ATTACHED_CARDS, isEnabled = false)
                        fragment.presenter?.updateButton(ActionButtonType.SWIFT_REQUISITES, isEnabled = false)
                     } else {
                        ViewUtils.show(statusBinding.clActiveCardBlock)
                        ViewUtils.hide(statusBinding.clBlockedCardBlock)
                        ViewUtils.hide(statusBinding.mcvCardBlockedInfo)
                        ViewUtils.enable(statusBinding.mcvCardFront)
                        val actionsBinding = fragment.getBinding()
                        actionsBinding.balanceLayout.alpha = 1.0F
                        ViewUtils.enable(actionsBinding.ivAccountStatement)
                        actionsBinding.ivAccountNumber.alpha = 1.0F
                        ViewUtils.enable(actionsBinding.ivCopyIban)
                        actionsBinding.ivCopyName.alpha = 1.0F
                        ViewUtils.enable(actionsBinding.ivRequisites)
                        fragment.presenter?.updateButton(ActionButtonType.ATTACHED_CARDS, isEnabled = true)
                        fragment.presenter?.updateButton(ActionButtonType.SWIFT_REQUISITES, isEnabled = true)
                     }

                     val listenersBinding = fragment.getBinding()
                     listenersBinding.ivBack.setOnClickListener(BackButtonClickListener(fragment))
                     listenersBinding.tvIban.setOnLongClickListener(OtherPayLongClickListener(fragment, 0))
                     listenersBinding.ivCopyIban.setOnClickListener(AccountDetailsClickListener(fragment))
                     listenersBinding.ivRequisites.setOnClickListener(RequisitesClickListener(fragment, account))
                     listenersBinding.ivAccountStatement.setOnClickListener(DateRangePickerClickListener(listenersBinding, fragment))
                     listenersBinding.ivIsShowBalance.setOnClickListener(AccountMaskClickListener(fragment))
                     val listBinding = fragment.getBinding()
                     // Orientation 1 is vertical; the list is not reversed.
                     listBinding.rvAccountItems.layoutManager = LinearLayoutManager(fragment.requireContext(), 1, false)
                     val adapter = SettingsButtonsAdapter(UiCallback(0, fragment, account))
                     // The new adapter replaces the presenter, so later updateButton and
                     // refreshItems calls go to this adapter.
                     fragment.presenter = adapter
                     listBinding.rvAccountItems.adapter = adapter
                     val items = fragment.items
                     // The shared item list is cleared first so that repeated SUCCESS results do
                     // not stack duplicate buttons.
                     items.clear()
                     // The buttons are ordered by ActionButtonComparator, not by the order written
                     // here; position 11 keeps call support after the others.
                     items.addAll(
                        listOf(
                           AccountActionButton(
                              iconRes = R.drawable.ic_attached_cards,
                              position = 0,
                              title = fragment.getString(R.string.bank_account_details_button_text_attached_cards),
                              type = ActionButtonType.ATTACHED_CARDS
                           ),
                           AccountActionButton(
                              iconRes = R.drawable.ic_doc_in_circle,
                              position = 1,
                              title = fragment.getString(R.string.credit_details_screen_contract_text),
                              type = ActionButtonType.CONTRACT
                           ),
                           AccountActionButton(
                              iconRes = R.drawable.ic_button_swift_details,
                              position = 2,
                              title = fragment.getString(R.string.bank_account_details_button_text_swift_requisites),
                              type = ActionButtonType.SWIFT_REQUISITES,
                              isEnabled = account.balances.currency != "UAH"
                           ),
                           AccountActionButton(
                              iconRes = R.drawable.ic_support_in_circle_new_design,
                              position = 11,
                              title = fragment.getString(R.string.bank_account_details_button_text_call),
                              subtitle = fragment.getString(R.string.auth_welcome_contact_center_phone),
                              type = ActionButtonType.CALL_SUPPORT,
                              isEnabled = false
                           )
                        ).sortedWith(ActionButtonComparator())
                     )
                     // Refreshing after the blocked/active branch means this list, with its own
                     // isEnabled values, is what the adapter shows; swift requisites are enabled
                     // only for non-UAH currencies.
                     fragment.presenter?.refreshItems(items)
                  }

                  fragment.getRequisitesViewModel().swiftRequisites.removeObservers(fragment.viewLifecycleOwner)
               }
            }

            if (result.status == Result.Status.ERROR) {
               // ERROR is assumed to carry a non-null error; a null one throws before the progress
               // overlay is hidden.
               result.error!!
               ViewUtils.hide(binding.progressBinding.flProgress)
            }

            Unit
         }
         // Runs the card insert on the connection passed in as input; the result of the insert is
         // returned unchanged.
         1 -> CardsDao_Impl.insertCards(this.owner as CardsDao_Impl, this.payload as List<*>, input as SQLiteConnection)
         2 -> {
            // A null state matches none of the branches and ends in NoWhenBranchMatchedException.
            val state = input as ChangeCreditLimitViewModel.State?
            val binding = this.owner as ChangeLimitBinding
            // Available is compared by equality, while Later and Unavailable are checked by type,
            // since they are matched as classes.
            if (state == ChangeCreditLimitViewModel.State.Available) {
               val increaseLimit = binding.clIncreaseLimit
               ViewUtils.enable(increaseLimit)
               increaseLimit.alpha = 1.0F
               val children = increaseLimit.children
               // Applies the same child action to every direct child of the increase-limit block
               // so they match the enabled parent.
               SequenceUtils.applyToEach(children, ChildActionWrapper(ChildViewAction(7), 29))
               ViewUtils.hide(binding.tvIncreaseLimitDescription)
            } else {
               val fragment = this.payload as ChangeCreditLimitFragment
               if (state is ChangeCreditLimitViewModel.State.Later) {
                  ViewUtils.dim(binding.clIncreaseLimit)
                  val description = binding.tvIncreaseLimitDescription
                  ViewUtils.show(description)
                  description.text = fragment.getString(R.string.limit_increase_available_later, null)
               } else {
                  if (state !is ChangeCreditLimitViewModel.State.Unavailable) {
                     throw NoWhenBranchMatchedException()
                  }

                  ViewUtils.dim(binding.clIncreaseLimit)
                  val description = binding.tvIncreaseLimitDescription
                  ViewUtils.show(description)
                  // A message from the state takes priority; the generic string is used only when
                  // it is null.
                  val message = state.message ?: fragment.getString(R.string.limit_increase_not_available)
                  description.text = message
               }
            }

            Unit
         }
         3 -> {
            val result = input as Result<*>
            val fragment = this.owner as ContractFragment
            if (result.status == Result.Status.SUCCESS) {
               // A successful result must hold the downloaded File; the file is saved in the view
               // model before the viewer opens it.
               val file = result.data!! as File
               ViewUtils.hide(fragment.getBinding().progressBinding.flProgress)
               fragment.getViewModel().setFile(file)
               with((this.payload as PdfScreenBinding).pdfView) {
                  this.openDocument(file)
                  this.setRenderListener(fragment)
                  this.scrollToTop()
                  this.setErrorListener(fragment)
                  this.setSpacingScalePolicy(PdfScalePolicy.WIDTH)
               }
            }

            if (result.status == Result.Status.ERROR) {
               val error = result.error!!
               fragment.showError(error)
               val shareButton = fragment.getBinding().btnShare
               val design = fragment.getDesign()
               // On error the share button is disabled, so nothing can be shared without a
               // document.
               fragment.applyButtonState(false, shareButton, color = BankUtils.parseColorOrNull(design?.buttonColor))
               ViewUtils.hide(fragment.getBinding().progressBinding.flProgress)
            }

            if (result.status == Result.Status.LOADING) {
               ViewUtils.show(fragment.getBinding().progressBinding.flProgress)
            }

            Unit
         }
         4 -> {
            val state = input as RepeatPasswordState?
            val fragment = this.payload as CreatePasswordFragment2
            // A null state is not PasswordsNotMatch or Success and throws
            // NoWhenBranchMatchedException.
            if (state == RepeatPasswordState.PasswordsNotMatch) {
               (this.owner as FragmentCreatePasswordBinding).repeatPasswordView.apply { pin = ""; updateDots() }
               fragment.showErrorDialog()
            } else {
               if (state != RepeatPasswordState.Success) {
                  throw NoWhenBranchMatchedException()
               }

               // When lazyHelper is true, the repeated password is encoded as UTF-8 bytes and
               // passed to store, and completion is left to the callbacks; otherwise success is
               // reported at once.
               if (fragment.lazyHelper.value) {
                  val password = fragment.repeatPassword
                  val service = fragment.analytics.value
                  val bytes = password.toByteArray(Charsets.UTF_8)
                  service.store(fragment, bytes, StoreSuccessCallback(fragment, 7), StoreErrorCallback(fragment, 6))
               } else {
                  fragment.notifySuccess()
               }
            }

            Unit
         }
         5 -> {
            val error = input as Result.Error?
            val fragment = this.owner as IncreaseCreditLimitLocationFragment
            if (fragment.hasLocationPermission) {
               // A null error throws here in both branches. The credit view model is reset only
               // when location permission was granted.
               fragment.showError(error!!)
               fragment.getCreditViewModel().reset()
            } else {
               fragment.showError(error!!)
            }

            val acceptButton = (this.payload as LocationScreenBinding).btnAccept
            val design = fragment.design
            // Unlike the other error paths, the accept button is enabled again so the user can
            // retry.
            fragment.applyButtonState(true, acceptButton, color = BankUtils.parseColorOrNull(design?.buttonColor))
            Unit
         }
         // Runs the progress update on the connection given as input and returns its result.
         6 -> OnboardingProgressDao_Impl.updateProgress(
            this.owner as OnboardingProgressDao_Impl, this.payload as OnboardingProgressEntity, input as SQLiteConnection
         )
         7 -> {
            val card = input as Card?
            val fragment = this.owner as OpenedDepositDetailsFragment
            val binding = fragment.getBinding()
            val percentCard = this.payload as Card?
            if (percentCard?.iban == card?.iban) {
               ViewUtils.hide(binding.clCardForPercentBlock)
               binding.tvPayCardTitle.text = fragment.getString(R.string.deposit_card_percent_and_deposit)
            } else {
               ViewUtils.show(binding.clCardForPercentBlock)
               binding.tvPayCardTitle.text = fragment.getString(R.string.deposit_pay_card)
               binding.tvPercentPay.text = fragment.getString(R.string.deposit_card_percent_pay)
               val cardBinding = fragment.getBinding()
               if (card != null) {
                  cardBinding.tvCardTitle.text =
                     card.displayedInfo.title + " " + card.displayedInfo.maskedNumber.takeLast(5)
                  ImageLoader.load(cardBinding.ivCardSmallBackgroundSecond, card.displayedInfo.backgroundImageSmall)
               }
            }

            Unit
         }
         8 -> {
            // The input is a string resource id, not text; it is resolved through the fragment.
            val messageRes = input as Int
            val binding = this.payload as SelectSenderBinding
            val sendButton = binding.btnSend
            val fragment = this.owner as SelectSenderFragment
            val design = fragment.design
            // The error state disables sending and hides the fee while keeping its space, since
            // makeInvisible is used instead of hide.
            fragment.applyButtonState(false, sendButton, color = BankUtils.parseColorOrNull(design?.buttonColor))
            ViewUtils.show(binding.mcvError)
            ViewUtils.makeInvisible(binding.tvFee)
            binding.tvError.text = fragment.getString(messageRes)
            Unit
         }
         else -> {
            val bundle = input as Bundle
            // Every other caseIndex writes the card or account and the screen design into the
            // given Bundle under these keys; either value may be null.
            bundle.putParcelable("EXTRA_CARD_OR_ACCOUNT", this.owner as Parcelable?)
            bundle.putParcelable("EXTRA_SCREEN_DESIGN", this.payload as Design?)
            Unit
         }
      }
   }
}
