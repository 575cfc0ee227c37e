/*
 * Handles a tap on a notification action button in NbuLimitDetailsFragment, choosing a branch by
 * the button's action and target screen. Most branches do one of three things: start an activity
 * and then call openCardsAndFinish, post a navigation event through detailsViewModel and finish
 * the host activity, or start a view model request and leave the fragment open. Several branches
 * first look in the fragment's profile for a pending re-identification tied to a named button, and
 * if one is found they open ReIdentificationActivity instead. The tapped view is passed to
 * ViewUtils.disable at the start, and a delayed ViewUtils.enable is posted at the end.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentActivity
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.material.button.MaterialButton

/**
 * Holds the fragment whose fields and view models each branch reads or writes, and the button
 * whose action and target screen pick the branch.
 */
class NotificationButtonClickListener(
    val fragment: NbuLimitDetailsFragment,
    val notificationButton: NotificationActionButton,
    val design: Design?,
    button: MaterialButton?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view is disabled before any navigation so that it stays in that state until the
        // delayed reset posted at the end of this method.
        ViewUtils.disable(view)
        // The button is stored on the fragment before branching, so it is recorded even for
        // branches that only start a request and return.
        fragment.actionButton = notificationButton
        when (notificationButton.buttonAction) {
            ButtonAction.OPEN_SCREEN -> {
                when (val openScreen = notificationButton.openScreen) {
                    OpenScreen.OpenCards -> {
                        // Branches that post a MarketingNotificationNavigationEvent start no
                        // activity here; they pass the screen to detailsViewModel and close the
                        // host activity.
                        fragment.detailsViewModel.putNavigationEvent(SharedEvent.MarketingNotificationNavigationEvent(openScreen))
                        fragment.requireActivity().finish()
                    }
                    is OpenScreen.OpenSupport -> {
                        // The new activity is started while the fragment is still attached,
                        // because requireContext throws otherwise. Only after that does
                        // openCardsAndFinish run.
                        fragment.startActivity(SupportActivity.createIntent(fragment.requireContext()))
                        fragment.openCardsAndFinish()
                    }

                    is OpenScreen.OpenPartnersCashBack -> {
                        fragment.startActivity(
                            CashBackActivity.createIntent(
                                context = fragment.requireContext(),
                                selectCategories = true,
                                openPartners = true
                            )
                        )
                        fragment.openCardsAndFinish()
                    }
                    is OpenScreen.OpenSupportBranches -> {
                        fragment.startActivity(
                            BranchesAndAtmsActivity.createIntent(
                                fragment.requireContext(),
                                false,
                                true,
                                null
                            )
                        )
                        fragment.openCardsAndFinish()
                    }
                    OpenScreen.OpenMore -> {
                        fragment.detailsViewModel.putNavigationEvent(SharedEvent.MarketingNotificationNavigationEvent(openScreen))
                        fragment.requireActivity().finish()
                    }
                    // These five targets share one branch, and each is forwarded unchanged as a
                    // marketing navigation event before the activity closes.
                    OpenScreen.OpenMadeInUkraineCard,
                    OpenScreen.OpenDiyaBooksCard,
                    OpenScreen.OpenDiyaRbo,
                    is OpenScreen.Loyalty,
                    OpenScreen.OpenDiyaVeteranSportCard
                    -> {
                        fragment.detailsViewModel.putNavigationEvent(SharedEvent.MarketingNotificationNavigationEvent(openScreen))
                        fragment.requireActivity().finish()
                    }
                    is OpenScreen.OpenReferral -> {
                        fragment.startActivity(ReferralActivity.createIntent(fragment.requireContext()))
                        fragment.openCardsAndFinish()
                    }
                    is OpenScreen.OpenOtherPay -> {
                        fragment.startActivity(OtherPayActivity.createIntentWithoutFlag(fragment.requireContext()))
                        fragment.openCardsAndFinish()
                    }
                    is OpenScreen.OpenNewCard -> {
                        // This branch only requests tariffs. The screen stays open and this
                        // listener does no navigation.
                        fragment.detailsViewModel.getTariffs()
                    }
                    is OpenScreen.Back -> {
                        // Pops the host activity's fragment back stack instead of finishing, so
                        // the user returns to the previous fragment.
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                    OpenScreen.OpenCardsAndUpDateProfile -> {
                        // Unlike the other event branches, this one posts a profile update event
                        // rather than the screen itself.
                        fragment.detailsViewModel.putNavigationEvent(SharedEvent.UpDateProfileEvent())
                        fragment.requireActivity().finish()
                    }
                    is OpenScreen.OpenScreenWithParameters -> {
                        // Branches on the nested target, while the outer openScreen still carries
                        // the parameters: phone number, card ids, tariff code, inProgress and
                        // amount.
                        when (openScreen.needOpenScreen) {
                            OpenScreen.OpenToPopUpMobile -> {
                                // True only when re-identification is needed and the profile lists
                                // a button named toPopUpMobile. A null profile, reIdentification
                                // or buttons list gives false because of the == true and != null
                                // checks.
                                val isExistReIdentification =
                                    fragment.profile?.reIdentification?.isNeed == true &&
                                            fragment.profile?.reIdentification?.buttons?.find { it.name == "toPopUpMobile" } != null

                                if (isExistReIdentification) {
                                    fragment.startActivity(
                                        ReIdentificationActivity.createIntent(
                                            fragment.requireContext(),
                                            fragment.profile?.reIdentification?.warningScreen
                                        )
                                    )
                                } else {
                                    fragment.startActivity(
                                        TopUpPhoneActivity.createIntent(
                                            fragment.requireContext(),
                                            openScreen.phoneNumber
                                        )
                                    )
                                }
                                // openCardsAndFinish runs on both paths, so the result is always
                                // one new activity followed by the fragment's closing step.
                                fragment.openCardsAndFinish()
                            }
                            OpenScreen.OpenCommunalPayment -> {
                                // Uses the same re-identification rule as the phone top-up branch,
                                // but matches the button name comunalPay.
                                val isExistReIdentification =
                                    fragment.profile?.reIdentification?.isNeed == true &&
                                            fragment.profile?.reIdentification?.buttons?.find { it.name == "comunalPay" } != null

                                if (isExistReIdentification) {
                                    fragment.startActivity(
                                        ReIdentificationActivity.createIntent(
                                            fragment.requireContext(),
                                            fragment.profile?.reIdentification?.warningScreen
                                        )
                                    )
                                } else {
                                    fragment.startActivity(
                                        OtherPayActivity.createIntent(
                                            fragment.requireContext(),
                                            true
                                        )
                                    )
                                }
                                fragment.openCardsAndFinish()
                            }
                            OpenScreen.OpenToPup -> {
                                // The card GUID is preferred. When it is null, the lookup falls
                                // back to getP2PItemById with cardOrAccountId, and the fragment
                                // stays open either way.
                                val cardGuId = openScreen.cardGuId
                                if (cardGuId != null)
                                    fragment.detailsViewModel.getCardInfoById(cardGuId)
                                else
                                    fragment.detailsViewModel.getP2PItemById(
                                        openScreen.cardOrAccountId
                                    )
                            }
                            OpenScreen.OpenNewCard -> {
                                // tariffModelCode, inProgress and amount are copied onto the
                                // fragment before the tariff request starts, so they are already
                                // set when it is issued.
                                fragment.openNewCardTargetCode =
                                    openScreen.tariffModelCode
                                fragment.isNewCardOpenedFirst = openScreen.inProgress
                                fragment.currentTitle = openScreen.amount
                                fragment.detailsViewModel.getTariffs()
                            }
                            else -> {
                                // Any other nested target falls back to a P2P item lookup by
                                // cardOrAccountId.
                                fragment.detailsViewModel.getP2PItemById(
                                    openScreen.cardOrAccountId
                                )
                            }
                        }
                    }
                    is OpenScreen.OpenScreenSign -> {
                        // Passes the email requirement, issue and agreement id straight through to
                        // the signing activity.
                        fragment.startActivity(
                            SignRemoteDocumentActivity.createIntent(
                                fragment.requireContext(),
                                openScreen.isNeedEmail,
                                openScreen.screenIssue,
                                openScreen.agreementId
                            )
                        )
                        fragment.openCardsAndFinish()
                    }
                    OpenScreen.StartInstalment -> {
                        // A profile that still needs re-identification for a credit limit change goes there first
                        if (fragment.profile?.reIdentification?.isNeed == true &&
                            (fragment.profile?.reIdentification?.buttons?.find { it.name == "changeCreditLimitUp" } != null ||
                                    fragment.profile?.reIdentification?.buttons?.find { it.name == "changeCreditLimitDown" } != null)
                        ) {
                            fragment.startActivity(
                                ReIdentificationActivity.createIntent(
                                    fragment.requireContext(),
                                    fragment.profile?.reIdentification?.warningScreen
                                )
                            )
                            fragment.openCardsAndFinish()
                        } else {
                            // Without a pending re-identification, the instalment flow starts from
                            // the same header request that OpenCredits and RedistributeLimits use,
                            // and the fragment stays open.
                            fragment.detailsViewModel.getInstallmentHeaderItem()
                        }
                    }
                    OpenScreen.OpenCredits -> {
                        fragment.detailsViewModel.getInstallmentHeaderItem()
                    }
                    is OpenScreen.OpenCashCredit -> {
                        // The email is null when the profile or its contact data is missing, and
                        // it is passed on as is.
                        fragment.cashCreditViewModel.requestCashCredit(fragment.profile?.contactData?.email)
                    }
                    OpenScreen.OpenExchange -> {
                        fragment.startActivity(ExchangeActivity.createIntentWithoutCurrency(fragment.requireContext(), null))
                        fragment.openCardsAndFinish()
                    }
                    is OpenScreen.OpenReIdentification -> {
                        // Here re-identification opens with a null warning screen, unlike the
                        // conditional paths, which pass the profile's warningScreen.
                        fragment.startActivity(
                            ReIdentificationActivity.createIntent(
                                fragment.requireContext(),
                                null
                            )
                        )
                        fragment.openCardsAndFinish()
                    }
                    OpenScreen.RedistributeLimits -> {
                        fragment.detailsViewModel.getInstallmentHeaderItem()
                    }
                    is OpenScreen.OpenDepositCalculator -> {
                        // A non-empty product id takes priority: it is stored on the fragment and
                        // deposits are loaded while the fragment stays open. Otherwise a non-empty
                        // configRef opens the new-deposit flow with the design. If both are empty,
                        // nothing navigates and only the delayed reset below runs.
                        if (openScreen.depositProductId.isNotEmpty()) {
                            fragment.productId = openScreen.depositProductId
                            fragment.detailsViewModel.loadDeposits()
                        } else {
                            if (openScreen.configRef.isNotEmpty()) {
                                fragment.startActivity(
                                    OpeningNewDepositActivity.newIntent(
                                        fragment.requireContext(),
                                        configRef = openScreen.configRef,
                                        design = design
                                    )
                                )
                                // Finishes the host activity directly rather than through
                                // openCardsAndFinish, in the same way as the event branches.
                                fragment.requireActivity().finish()
                            }
                        }
                    }
                    is OpenScreen.OpenDeposits -> {
                        fragment.startActivity(
                            OpenedDepositsListActivity.newIntent(
                                fragment.requireContext()
                            )
                        )
                        fragment.openCardsAndFinish()
                    }
                    else -> {
                        // Any target not matched above still closes through openCardsAndFinish
                        // rather than leaving the user on this page.
                        fragment.openCardsAndFinish()
                    }
                }

            }
            ButtonAction.OPEN_URL -> {
                // Hands clickNextUrl to any app that handles ACTION_VIEW for that URI. Unlike most
                // branches, this one leaves the fragment open.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(notificationButton.clickNextUrl)
                fragment.startActivity(i)
            }
            ButtonAction.ACTION_NOT_FOUND -> {
                // An unknown action falls back to the same closing step as unmatched screens.
                fragment.openCardsAndFinish()
            }
        }
        // Runs after every branch, including those that finished the activity. It posts
        // ViewUtils.enable to run on the view 400 ms after this handler returns, undoing the
        // disable call made at the start.
        view.postDelayed(ClickResetRunnable(view), 400)
    }

    /**
     * Holds only the view, so the delayed reset touches nothing else in the listener.
     */
    private class ClickResetRunnable(private val view: View) : java.lang.Runnable {
        override fun run() {
            ViewUtils.enable(view)
        }
    }
}
