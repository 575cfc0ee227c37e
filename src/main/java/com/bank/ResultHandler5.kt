/*
 * A single function object serves as several callbacks, chosen by the integer branch given at
 * construction, with owner and extra carrying the values each callback needs. Branch 1 writes two
 * strings into the Bundle it is given. Branch 5 observes a Result for a marketing notification
 * details screen. It toggles the progress overlay, on success turns the fragment's selected button
 * into navigation, a view model request or a browser launch, and on error passes the error to the
 * fragment. Branch 6 observes a Result for the installment amount step and, on success, either
 * reports that no models exist or moves on to the installment count step. Every branch returns
 * Unit, as does any unknown branch number.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
     * Branches 0, 2 and 3 (the insert lambdas AccountsDao_Impl, CreditsDao_Impl and DepositsDao_Impl
     * hold themselves) and 4 and else (CreditCardLocationFragment of another version, the left-out
     * CreditLimitFragment; nothing builds them) are taken out.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        // Bundle-filling branch: owner is stored under "deep_link" and extra under "need_call".
        // Both casts accept null, so a null value stores a null string under its key, while a
        // non-String value throws ClassCastException.
        1 -> {
            val it = value as Bundle
            it.putString("deep_link", owner as String?)
            it.putString("need_call", extra as String?)
            // Unit is the result; this branch only mutates the Bundle it receives.
            Unit
        }
        // Result observer for the marketing notification details screen: owner must be that
        // screen's binding and extra the fragment itself.
        5 -> {
            val result = value as Result<*>
            var binding = owner as MarketingNotificationDetailsBinding
            var fragment = extra as MarketingNotificationDetailsFragment
            // The three status checks are separate ifs rather than one when, so each Result is
            // tested against every status, and only the matching block acts.
            if (result.status == Result.Status.LOADING) {
                ViewUtils.show(binding.progress.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
                // The payload itself is not used, but the assertion makes a SUCCESS without data
                // throw NullPointerException before the overlay is hidden or any navigation runs.
                result.data!!
                ViewUtils.hide(binding.progress.flProgress)
                // selectedButton is read at the moment the result arrives, so its value at that
                // time decides the action; a null button falls through to openCardsAndClose.
                val buttons = fragment.selectedButton
                if (buttons != null) {
                    when (buttons.buttonAction) {
                        ButtonAction.OPEN_SCREEN -> {
                            // Any screen not listed in this when falls back to openCardsAndClose.
                            when (val screen = buttons.openScreen) {
                                // These seven targets are not opened here: the screen is passed on
                                // as a MarketingNotificationNavigationEvent through the details
                                // view model, and then the hosting activity is finished.
                                OpenScreen.OpenCards,
                                is OpenScreen.Loyalty,
                                OpenScreen.OpenMadeInUkraineCard,
                                OpenScreen.OpenDiyaBooksCard,
                                OpenScreen.OpenDiyaVeteranSportCard,
                                OpenScreen.OpenDiyaRbo,
                                OpenScreen.OpenMore,
                                    -> {
                                    fragment.detailsViewModel.putNavigationEvent(SharedEvent.MarketingNotificationNavigationEvent(screen))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenNewCard -> {
                                    // Only a tariffs request starts here; the activity is not
                                    // finished, unlike the direct launches below.
                                    fragment.detailsViewModel.getTariffs()
                                }

                                OpenScreen.StartInstalment -> {
                                    // Re-identification is required first when the profile asks for it for credit limit changes
                                    if (fragment.profile?.reIdentification?.isNeed == true &&
                                        (fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                                            fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitUp" } != null)
                                    ) {
                                        // A null profile, reIdentification or buttons list makes
                                        // the condition false and leads to the else branch. This
                                        // launch does not finish the activity, so the details
                                        // screen stays beneath the re-identification screen.
                                        fragment.activityLauncher.launch(
                                            ReIdentificationActivity.createIntent(
                                                fragment.requireContext(),
                                                fragment.profile?.reIdentification?.warningScreen
                                            )
                                        )
                                    } else {
                                        fragment.detailsViewModel.getInstallmentHeaderItem()
                                    }
                                }

                                is OpenScreen.OpenCashCredit -> {
                                    // The e-mail is null when the profile or its contact data is
                                    // missing, and it is forwarded as is.
                                    fragment.actionViewModel.requestCashCredit(fragment.profile?.contactData?.email)
                                }

                                // Shares the installment header request with StartInstalment, but
                                // without the re-identification check.
                                OpenScreen.OpenCredits, OpenScreen.RedistributeLimits -> {
                                    fragment.detailsViewModel.getInstallmentHeaderItem()
                                }

                                is OpenScreen.OpenExchange -> {
                                    // No currency is preselected. Like the launches that follow,
                                    // the target is started through activityLauncher and the
                                    // hosting activity is finished right after.
                                    fragment.activityLauncher.launch(ExchangeActivity.createIntentWithoutCurrency(fragment.requireContext(), null))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenDeposits -> {
                                    fragment.activityLauncher.launch(OpenedDepositsListActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenSupport -> {
                                    fragment.activityLauncher.launch(SupportActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenSupportBranches -> {
                                    // Opens directly on the branches list (isNeedShowBranches
                                    // true), marked as not reached from the top-up screen.
                                    fragment.activityLauncher.launch(
                                        BranchesAndAtmsActivity.newIntent(
                                            fragment.requireContext(),
                                            comeFromTopUpScreen = false,
                                            isNeedShowBranches = true,
                                            null
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenReIdentification -> {
                                    // Unlike StartInstalment, re-identification opens here
                                    // unconditionally and with no warning screen.
                                    fragment.activityLauncher.launch(ReIdentificationActivity.createIntent(fragment.requireContext(), null))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenCardsAndUpDateProfile -> {
                                    // An UpDateProfileEvent is posted instead of a screen event,
                                    // and then the activity closes.
                                    fragment.detailsViewModel.putNavigationEvent(SharedEvent.UpDateProfileEvent())
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenScreenSign -> {
                                    // Uses startActivity rather than activityLauncher, so no
                                    // result from the sign screen comes back to this fragment. The
                                    // email flag, issue and agreement id come from the screen
                                    // object.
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
                                    // The nested needOpenScreen chooses the action, while the
                                    // outer object supplies the values (phone number, card and
                                    // account ids, tariff fields). Any other nested screen falls
                                    // back to getP2PItemById.
                                    when (screen.needOpenScreen) {
                                        OpenScreen.OpenToPopUpMobile -> {
                                            // Same gate as for instalments, matched on a
                                            // "toPopUpMobile" button. The activity is finished on
                                            // both paths.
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
                                                // The phone number from the parameters is passed
                                                // into the top-up screen.
                                                fragment.activityLauncher.launch(TopUpPhoneActivity.newIntent(fragment.requireContext(), screen.phoneNumber))
                                            }
                                            fragment.requireActivity().finish()
                                        }

                                        OpenScreen.OpenCommunalPayment -> {
                                            // Same gate, matched on the "comunalPay" button name;
                                            // the activity is finished on both paths.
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
                                                fragment.activityLauncher.launch(OtherPayActivity.createIntent(fragment.requireContext(), true))
                                            }
                                            fragment.requireActivity().finish()
                                        }

                                        // Nothing is launched or finished here. The next step
                                        // depends on what the view model loads.
                                        OpenScreen.OpenToPup -> {
                                            // A card GUID takes priority: the P2P lookup by
                                            // cardOrAccountId runs only when cardGuId is null.
                                            val cardGuId = screen.cardGuId
                                            if (cardGuId != null) {
                                                fragment.detailsViewModel.getCardInfoById(cardGuId)
                                            } else {
                                                fragment.detailsViewModel.getP2PItemById(screen.cardOrAccountId)
                                            }
                                        }

                                        OpenScreen.OpenNewCard -> {
                                            // These fragment fields are set before the tariffs are
                                            // loaded, so they are in place when that call runs.
                                            fragment.scopedButtonId = screen.tariffModelCode
                                            // tariffModelCode goes into scopedButtonId, inProgress
                                            // into scopedDesignIsDefaultVersion and amount into
                                            // deeplinkNavigationAction.
                                            fragment.scopedDesignIsDefaultVersion = screen.inProgress
                                            fragment.deeplinkNavigationAction = screen.amount

                                            fragment.detailsViewModel.getTariffs()
                                        }

                                        else -> fragment.detailsViewModel.getP2PItemById(screen.cardOrAccountId)
                                    }
                                }

                                is OpenScreen.OpenDepositCalculator -> {
                                    // depositProductId wins when both values are set. When both
                                    // are empty, nothing opens and the activity stays.
                                    when {
                                        // The product id is kept in scopedMessageId on the
                                        // fragment before the deposits are loaded.
                                        screen.depositProductId.isNotEmpty() -> {
                                            fragment.scopedMessageId = screen.depositProductId
                                            fragment.detailsViewModel.loadDeposits()
                                        }

                                        // Reached only with an empty depositProductId. Deposit
                                        // opening starts with the fragment's design and this
                                        // config reference, and the activity then closes.
                                        screen.configRef.isNotEmpty() -> {
                                            fragment.startActivity(
                                                OpeningNewDepositActivity.newIntent(
                                                    fragment.requireContext(),
                                                    design = fragment.design,
                                                    configRef = screen.configRef
                                                )
                                            )
                                            fragment.requireActivity().finish()
                                        }
                                    }
                                }

                                is OpenScreen.OpenReferral -> {
                                    // Same launch-then-finish pattern as the other direct screens.
                                    fragment.activityLauncher.launch(ReferralActivity.newIntent(fragment.requireContext()))
                                    fragment.requireActivity().finish()
                                }

                                is OpenScreen.OpenPartnersCashBack -> {
                                    // Opens cashback with categories selectable and the partners
                                    // section shown, through startActivity rather than the
                                    // launcher.
                                    fragment.startActivity(
                                        CashBackActivity.newIntent(
                                            fragment.requireContext(),
                                            selectCategories = true,
                                            isShowPartnersCashBack = true
                                        )
                                    )
                                    fragment.requireActivity().finish()
                                }

                                else -> fragment.openCardsAndClose()
                            }
                        }


                        ButtonAction.OPEN_URL -> {
                            // The URL from the button is opened with ACTION_VIEW, and the details
                            // screen is not closed.
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(buttons.clickNextUrl))
                            fragment.startActivity(browserIntent)
                        }

                        // An unknown action still leaves the screen through openCardsAndClose, as
                        // a null selected button does below.
                        ButtonAction.ACTION_NOT_FOUND -> fragment.openCardsAndClose()
                    }
                } else {
                    fragment.openCardsAndClose()
                }
            }

            if (result.status == Result.Status.ERROR) {
                // The error is asserted non-null, so an ERROR without an error object throws
                // before the overlay is hidden.
                val error = result.error!!
                ViewUtils.hide(binding.progress.flProgress)
                // The fragment decides how the error is shown. The overlay is hidden first so it
                // does not cover that handling.
                fragment.handleError(error)
            }
            Unit
        }
        // Result observer for the installment amount step: owner is that screen's binding and
        // extra the InstallmentAmountFragment.
        6 -> {
            val result = value as Result<*>
            var binding = owner as FragmentSetAmountInstallmentNewBinding
            var fragment = extra as InstallmentAmountFragment
            if (result.status == Result.Status.LOADING) {
                ViewUtils.show(binding.progressLayout.flProgress)
            }

            if (result.status == Result.Status.SUCCESS) {
                // A null payload throws NullPointerException at the assertion; a payload of
                // another type throws ClassCastException at the cast.
                val data = result.data!! as InstallmentModulesObject
                ViewUtils.hide(binding.progressLayout.flProgress)
                // The keyboard is closed before either the dialog or the next fragment appears.
                FragmentNavigator.hideKeyboard(fragment.requireActivity())
                // An empty model list is treated as a failure. Closing the dialog pops the back
                // stack, which leaves this step.
                if (data.installmentModels.isEmpty()) {
                    var msg = fragment.getString(com.rebbix.telviro.R.string.installment_empty_models)
                    fragment.showErrorDialog(
                        message = msg, onClose = {
                            fragment.parentFragmentManager.popBackStack()
                        })
                } else {
                    // The amount is read raw from the edit text when the result arrives, not
                    // stored when the request was made, and it is neither trimmed nor validated
                    // here.
                    val amount = fragment.binding.etInstallmentAmount.text.toString()
                    // Both ids come from this fragment's arguments and are null when the arguments
                    // or keys are absent. They are forwarded as is.
                    val transactionId = fragment.arguments?.getString("EXTRA_TRANSACTION_ID")
                    val operId = fragment.arguments?.getString("EXTRA_OPER_ID")

                    val countFragment = InstallmentCountFragment()
                    // The count fragment receives the loaded modules together with the amount and
                    // both ids through its arguments.
                    countFragment.withArgs(
                        InstallmentArgsPutter(
                            installmentModules = data,
                            amount = amount,
                            transactionId = transactionId,
                            operationId = operId,
                        )
                    )
                    // This swaps the current step for the count step with a left animation.
                    fragment.replaceWithLeftAnimation(countFragment)
                }
            }

            if (result.status == Result.Status.ERROR) {
                // As in branch 5, an ERROR without an error object throws here before the overlay
                // is hidden.
                val error = result.error!!
                ViewUtils.hide(binding.progressLayout.flProgress)
                // Error display is left to the fragment once the overlay is gone.
                fragment.handleError(error)
            }
            Unit
        }
        else -> Unit
    }
}
