package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentActivity
import com.bank.data.database.dao.AccountsDao_Impl
import com.bank.data.database.dao.CreditsDao_Impl
import com.bank.data.database.dao.DepositsDao_Impl
import com.bank.data.database.enity.AccountEntity
import com.bank.data.database.enity.CreditEntity
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent

/**
 * Shared callback whose behaviour is selected by [branch]; [owner] and [extra] are the captured values.
 */
class ResultHandler5(
    val branch: Int,
    val owner: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * The integer branch picks both the behaviour and how owner, extra and value are cast; a
     * branch given the wrong types fails with a ClassCastException at the cast, not earlier.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        // Branches 0, 2 and 3 forward to the DAO insert helpers, passing the DAO as owner, the
        // entity or list as extra, and the open SQLiteConnection as the callback argument.
        0 -> AccountsDao_Impl.`insertAccount$lambda$2`(
            owner as AccountsDao_Impl, extra as AccountEntity, value as SQLiteConnection
        )
        // Fills a Bundle in place; owner and extra may be null, and putString stores the null
        // under the key.
        1 -> {
            val it = value as Bundle
            it.putString("deep_link", owner as String?)
            it.putString("need_call", extra as String?)
            Unit
        }
        2 -> CreditsDao_Impl.`insertCredit$lambda$2`(
            owner as CreditsDao_Impl, extra as CreditEntity, value as SQLiteConnection
        )
        // Unlike the account and credit inserts, extra here is a list, so many deposits go in
        // through one call.
        3 -> DepositsDao_Impl.`insertDeposits$lambda$1`(
            owner as DepositsDao_Impl, extra as List<*>, value as SQLiteConnection
        )
        // The error is shown first in both paths; only with location permission is the coordinator
        // stopped as well.
        4 -> {
            val errorResult = value as Result.Error
            var fragment = owner as CreditCardLocationFragment
            if (fragment.hasLocationPermission) {
                fragment.handleError(errorResult)
                fragment.coordinator?.stop()
            } else {
                fragment.handleError(errorResult)
            }
            // The accept button is re-enabled after every error, so the user can retry whether or
            // not the permission was granted.
            ViewUtils.enable((extra as ConfirmBinding).btnAccept)
            Unit
        }
        5 -> {
            // Each status check is a separate if rather than an else chain, so a result is handled
            // by exactly the block matching its status and the progress view is shown for LOADING
            // and hidden for SUCCESS and ERROR.
            val result = value as Result<*>
            var binding = owner as CashCreditBinding
            var fragment = extra as MarketingNotificationDetailsFragment
            if (result.status == Result.Status.LOADING) {
                ViewUtils.show(binding.progressLayout.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
                // Asserts that a successful result carries data; a SUCCESS with null data throws
                // here before the progress view is hidden.
                result.data!!
                ViewUtils.hide(binding.progressLayout.flProgress)
                val buttons = fragment.selectedButton
                // With no selected button the screen falls back to opening cards and closing.
                if (buttons != null) {
                    when (buttons.buttonAction) {
                        ButtonAction.OPEN_SCREEN -> {
                            when (val screen = buttons.openScreen) {
                                OpenScreen.OpenCards,
                                is OpenScreen.Loyalty,
                                OpenScreen.OpenMadeInUkraineCard,
                                OpenScreen.OpenDiyaBooksCard,
                                OpenScreen.OpenDiyaVeteranSportCard,
                                OpenScreen.OpenDiyaRbo,
                                OpenScreen.OpenMore,
                                    -> {
                                    // These destinations are handed to the shared event stream and
                                    // the host activity closes, so another screen does the
                                    // navigation.
                                    fragment.detailsViewModel.sendEvent(SharedEvent.MarketingNotificationNavigationEvent(screen))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenNewCard -> {
                                    fragment.detailsViewModel.openNewCard()
                                }

                                // Re-identification is triggered when either the limit-down or
                                // limit-up button is listed, not only when both are.
                                OpenScreen.StartInstalment -> {
                                    // Re-identification is required first when the profile asks for it for credit limit changes
                                    if (fragment.profile?.reIdentification?.isNeed == true &&
                                        (fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                                            fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitUp" } != null)
                                    ) {
                                        // The activity is not finished here, so this screen stays
                                        // behind the re-identification flow.
                                        fragment.resultLauncher.launch(
                                            ReIdentificationActivity.createIntent(
                                                fragment.requireContext(),
                                                fragment.profile?.reIdentification?.warningScreen
                                            )
                                        )
                                    } else {
                                        fragment.detailsViewModel.openCredits()
                                    }
                                }

                                is OpenScreen.OpenCashCredit -> {
                                    (fragment.actionViewModel.value as CashCreditViewModel).openCashCredit(fragment.profile?.contactData?.email)
                                }

                                // Both destinations lead to the same credits screen.
                                OpenScreen.OpenCredits, OpenScreen.RedistributeLimits -> {
                                    fragment.getDetailsViewModel().openCredits()
                                }

                                is OpenScreen.OpenExchange -> {
                                    // Each launch-then-finish pair starts the next screen before
                                    // closing the host activity.
                                    fragment.resultLauncher.launch(ExchangeActivity.newInstance(fragment.requireContext(), null))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenDeposits -> {
                                    fragment.resultLauncher.launch(OpenedDepositsListActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenSupport -> {
                                    fragment.resultLauncher.launch(SupportActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenSupportBranches -> {
                                    fragment.resultLauncher.launch(
                                        BranchesAndAtmsActivity.newIntent(
                                            fragment.requireContext(),
                                            isOpenFromPayment = false,
                                            isOpenForCompany = true,
                                            null
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenReIdentification -> {
                                    fragment.resultLauncher.launch(ReIdentificationActivity.createIntent(fragment.requireContext(), null))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenCardsAndUpDateProfile -> {
                                    fragment.getDetailsViewModel().sendEvent(SharedEvent.UpDateProfileEvent())
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenScreenSign -> {
                                    fragment.startActivity(
                                        SignRemoteDocumentActivity.createIntent(
                                            fragment.requireContext(),
                                            screen.isNeedEmail,
                                            screen.screenIssue,
                                            screen.agreementId
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenScreenWithParameters -> {
                                    // Nested destinations carry extra fields such as a phone
                                    // number, card id or tariff code alongside the target screen.
                                    when (screen.needOpenScreen) {
                                        OpenScreen.OpenToPopUpMobile -> {
                                            if (fragment.profile?.reIdentification?.isNeed == true &&
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "toPopUpMobile" } != null
                                            ) {
                                                fragment.startActivity(
                                                    ReIdentificationActivity.createIntent(
                                                        fragment.requireContext(),
                                                        fragment.profile?.reIdentification?.warningScreen
                                                    )
                                                )
                                            } else {
                                                fragment.resultLauncher.launch(TopUpPhoneActivity.newIntent(fragment.requireContext(), screen.phoneNumber))
                                            }
                                            // The activity finishes after either the
                                            // re-identification screen or the top-up screen is
                                            // started.
                                            fragment.requireActivity().finish()
                                        }

                                        OpenScreen.OpenCommunalPayment -> {
                                            if (fragment.profile?.reIdentification?.isNeed == true &&
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "comunalPay" } != null
                                            ) {
                                                fragment.startActivity(
                                                    ReIdentificationActivity.createIntent(
                                                        fragment.requireContext(),
                                                        fragment.profile?.reIdentification?.warningScreen
                                                    )
                                                )
                                            } else {
                                                fragment.resultLauncher.launch(OtherPayActivity.createIntent(fragment.requireContext(), openToUtilityServices = true))
                                            }
                                            fragment.requireActivity().finish()
                                        }

                                        OpenScreen.OpenToPup -> {
                                            // A card GUID, when present, takes precedence over the
                                            // generic card-or-account id.
                                            val cardGuId = screen.cardGuId
                                            if (cardGuId != null) {
                                                fragment.getDetailsViewModel().openCardByGuId(cardGuId)
                                            } else {
                                                fragment.getDetailsViewModel().openCardOrAccount(screen.cardOrAccountId)
                                            }
                                        }

                                        OpenScreen.OpenNewCard -> {
                                            // These fragment fields are set before openNewCard is
                                            // called, so they are in place when that call runs.
                                            fragment.buttonId = screen.tariffModelCode
                                            fragment.showDialogFlag = screen.inProgress
                                            fragment.pendingMessage = screen.amount

                                            fragment.getDetailsViewModel().openNewCard()
                                        }

                                        else -> fragment.getDetailsViewModel().openCardOrAccount(screen.cardOrAccountId)
                                    }
                                }

                                is OpenScreen.OpenDepositCalculator -> {
                                    // Only the first non-empty id is used; when both
                                    // depositProductId and configRef are empty nothing happens and
                                    // the screen stays open.
                                    when {
                                        // The product id is kept in messageId on the fragment
                                        // before the calculator is opened.
                                        screen.depositProductId.isNotEmpty() -> {
                                            fragment.messageId = screen.depositProductId
                                            fragment.getDetailsViewModel().openDepositCalculator()
                                        }

                                        screen.configRef.isNotEmpty() -> {
                                            fragment.startActivity(
                                                OpeningNewDepositActivity.newIntent(
                                                    fragment.requireContext(),
                                                    design = fragment.design,
                                                    configRef = screen.configRef
                                                )
                                            )
                                            // Only the configRef path closes the activity; the
                                            // calculator path leaves it open.
                                            fragment.requireActivity().finish()
                                        }
                                    }
                                }

                                is OpenScreen.OpenReferral -> {
                                    fragment.resultLauncher.launch(ReferralActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenPartnersCashBack -> {
                                    fragment.startActivity(
                                        CashBackActivity.newIntent(
                                            fragment.requireContext(),
                                            isNewCashBack = true,
                                            isOpenPartners = true
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                else -> fragment.openCardsAndClose()
                            }
                        }


                        ButtonAction.OPEN_URL -> {
                            // Opens the URL in whatever app handles ACTION_VIEW; this screen is
                            // not finished afterwards.
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(buttons.clickNextUrl))
                            fragment.startActivity(browserIntent)
                        }

                        // An unknown action falls back to the same path as having no selected
                        // button.
                        ButtonAction.ACTION_NOT_FOUND -> fragment.openCardsAndClose()
                    }
                } else {
                    fragment.openCardsAndClose()
                }
            }

            if (result.status == Result.Status.ERROR) {
                // Asserts that an error result carries an error object.
                val error = result.error!!
                ViewUtils.hide(binding.progressLayout.flProgress)
                fragment.handleError(error)
            }
            Unit
        }
        6 -> {
            val result = value as Result<*>
            var binding = owner as FragmentSetAmountInstallmentNewBinding
            var fragment = extra as InstallmentAmountFragment
            if (result.status == Result.Status.LOADING) {
                ViewUtils.show(binding.progressLayout.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
                // The data is cast to InstallmentModulesObject; any other payload fails with a
                // ClassCastException.
                val data = result.data!! as InstallmentModulesObject
                ViewUtils.hide(binding.progressLayout.flProgress)
                // The keyboard is hidden before either the dialog or the next fragment appears, so
                // it does not cover them.
                fragment.requireActivity().hideSystemKeyboard()
                // With no installment models there is nothing to pick, so a dialog is shown and
                // closing it pops this fragment off the back stack.
                if (data.installmentModels.isEmpty()) {
                    var msg = fragment.getString(com.rebbix.telviro.R.string.installment_empty_models)
                    fragment.showInfoDialog(
                        message = msg, callback = {
                            fragment.parentFragmentManager.popBackStack()
                        })
                } else {
                    // The amount is passed on as the raw text of the field, without parsing.
                    val amount = fragment.binding.etAmount.text.toString()
                    // Either id may be null when the arguments lack it or when there are no
                    // arguments at all.
                    val transactionId = fragment.arguments?.getString("EXTRA_TRANSACTION_ID")
                    val operId = fragment.arguments?.getString("EXTRA_OPER_ID")

                    val countFragment = InstallmentCountFragment()
                    countFragment.withArgs(
                        InstallmentArgsPutter(
                            installmentModulesObject = data,
                            amount = amount,
                            transactionId = transactionId,
                            operId = operId,
                        )
                    )
                    // The installment count fragment gets the loaded models so it can use them
                    // without another request.
                    fragment.replaceWithLeftAnimation(countFragment)
                }
            }

            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
                ViewUtils.hide(binding.progressLayout.flProgress)
                fragment.handleError(error)
            }
            Unit
        }
        else -> {
            // The default branch handles every branch value not listed above, not only one
            // specific value.
            val error = value as Result.Error
            var fragment = owner as CreditLimitFragment
            var binding = extra as CreditLimitBinding
            fragment.handleError(error)
            // The confirm button is enabled again after the error, using the design colour when it
            // parses, otherwise null.
            fragment.setButtonState(
                true,
                binding.btnConfirmCreditLimit,
                backgroundColor = BankUtils.getParseColorOrNull(fragment.design?.buttonColor)
            )
            Unit
        }
    }
}
