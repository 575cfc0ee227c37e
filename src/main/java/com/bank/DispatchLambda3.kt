/*
 * Routes one incoming value to a screen-specific handler, chosen by the integer passed at
 * construction and applied to the stored target object. Most branches treat the argument as a
 * Result and react separately to its LOADING, SUCCESS and ERROR states by toggling progress
 * indicators, opening dialogs or activities, or binding views. The other branches take a plain
 * model object and forward it. Each branch casts both the target and the argument to the types it
 * expects, so a mismatched pairing throws ClassCastException. Every handled branch returns Unit,
 * and an unlisted branch number throws NoWhenBranchMatchedException.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.account.AttachedCardsModel
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.cashcredit.ProductsList
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.transferfromanycard.TransferStatusData
import com.rebbix.telviro.R
import com.bank.domain.model.credit.CustomerCredit
import unnamed.UiHelpers

// Shared callback: [branch] selects which handler runs for [target].
class DispatchLambda3(
    val target: Any?,
    val branch: Int,
) : (Any?) -> Any? {
    /**
     * Branch numbers are not contiguous. Only 0, 2, 9, 12, 16, 23, 25 and 27 are handled.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val account = p1 as AttachedCardsModel.Card
            with(target as AccountDetailsFragment) {
                // The card id is converted to a String for the navigation event, so a numeric id
                // such as 42 travels as "42".
                requisitesViewModel.navigateToCard(
                    SharedEvent.NavigateToCardEvent(
                        plasticId = account.id.toString(),
                    )
                )
                // The navigation event is posted through the view model before the hosting
                // activity is finished.
                requireActivity().finish()
            }
            Unit
        }

        2 -> {
            val card = p1 as AuthCard
            with(target as SelectCardsFragment) {
                // Because of the safe call, a card selected while no listener is attached is
                // silently dropped.
                cardSelectedListener?.onResultSuccess(card)
            }
            Unit
        }

        9 -> {
            val result = p1 as Result<*>
            with(target as ConfirmPaymentFragment) {
                // The three status checks are separate ifs, but a Result holds one status, so at
                // most one block runs per call.
                if (result.status == Result.Status.LOADING) {
                    getBinding().progress.flProgress.show()
                }

                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data as TransferStatusData
                    getBinding().progress.flProgress.hide()
                    // Only an orderStatus of exactly 2 leads to the success dialog. Any other
                    // value on a SUCCESS result shows the error advice with a retry.
                    if (data.orderStatus == 2) {
                        // The amount is divided by 100 as a float before it is stored, so an
                        // amount of 2550 becomes 25.5f.
                        pendingAlpha = data.amount / 100f
                        replaceWithTopAnimation(
                            BindingDialogFragment(
                                DialogP2pSuccessBinding.inflate(LayoutInflater.from(requireContext())),
                                R.layout.dialog_p2p_success,
                                { view, binding -> onConfirmBottomFragmentResult(view, binding) },
                                { onDismissBottomFragmentResult() }
                            )
                        )
                    } else {
                        // The dialog's button colour and corner radius come from the screen
                        // design, which may be null. In that case null values are passed through.
                        showInfoDialog(
                            content = getString(R.string.transaction_error_advice),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getScreenDesign()?.buttonColor,
                                buttonCornerRadius = getScreenDesign()?.buttonCornerRadius,
                            ),
                            buttonCornerRadius = getScreenDesign()?.buttonCornerRadius,
                            onConfirm = { retryAction() }
                        )
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    // The !! makes an ERROR result that carries no error throw before the progress
                    // overlay is hidden.
                    val error = result.error!!
                    getBinding().progress.flProgress.hide()

                    onResultError(error)
                }
            }
            Unit
        }

        12 -> {
            val result = p1 as Result<*>
            // LOADING and ERROR results are ignored here, so the previously assigned messenger
            // list stays in place.
            if (result.status == Result.Status.SUCCESS) {
                (target as FeedbackFragment).messengers =
                    (result.data as GetListMessenger).list
            }
            Unit
        }

        16 -> {
            val result = p1 as Result<*>
            with(target as MainScreenNewDesignFragment) {
                if (result.status == Result.Status.LOADING) {
                    (parentFragment as MainFragmentHost).setProgressVisible(true)
                }

                if (result.status == Result.Status.SUCCESS) {
                    // The first element is always present, but the second may be null.
                    val cardInfos = result.data as Pair<CardInfoByGuId, CardInfoByGuId?>
                    (parentFragment as MainFragmentHost).setProgressVisible(false)
                    // This local helper matches a card info to the fragment's Card items by
                    // comparing each card id with plasticID as a String.
                    fun CardInfoByGuId.findCardInList(): Card? =
                        this@with.cards.filterIsInstance<Card>().find { it.id == this.plasticID.toString() }

                    val selectedCard: Card? = cardInfos.first.findCardInList()

                    // If the card named in the first info is not among the fragment's cards, the
                    // card marked as main is used instead. If neither is found, nothing is
                    // launched.
                    val cardToTransferFrom: Card? =
                        selectedCard ?: this@with.cards.filterIsInstance<Card>()
                            .find { it.settings.isMain }

                    val secondCard = cardInfos.second?.findCardInList()

                    if (cardToTransferFrom != null) {
                        startActivityLauncher.launch(
                            P2pSelectSenderActivity.newIntentWithBundle(
                                context = requireContext(),
                                item = cardToTransferFrom.mapToP2pCard(),
                                comeFromPop = true
                            )
                        )
                    }

                }

                if (result.status == Result.Status.ERROR) {
                    // Both the success path and this error path end by offering the main card, but
                    // only the success path tries the looked-up card first.
                    result.error!!
                    (parentFragment as MainFragmentHost).setProgressVisible(false)
                    // A failed lookup still opens the sender screen when a main card exists.
                    val mainCard = this@with.cards.filterIsInstance<Card>()
                        .find { it.settings.isMain }

                    if (mainCard != null) {
                        startActivityLauncher.launch(
                            P2pSelectSenderActivity.newIntentWithBundle(
                                context = requireContext(),
                                item = mainCard.mapToP2pCard(),
                                comeFromPop = true
                            )
                        )
                    }
                }
            }
            Unit
        }

        23 -> {
            val result = p1 as Result<*>
            with(target as ProductsFragment) {
                if (result.status == Result.Status.LOADING) {
                    (parentFragment as MainFragmentHost).setProgressVisible(true)
                }

                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data as CreditProductsDomain
                    (parentFragment as MainFragmentHost).setProgressVisible(false)
                    // The credit screen opens only when the product list is neither null nor
                    // empty. Otherwise the spinner is hidden and nothing else happens.
                    if (data.products.isNullOrEmpty().not()) {
                        // The final flag passed to ProductsList records whether the fragment
                        // currently holds a card.
                        openCreditLauncher.launch(
                            CashCreditActivity.createIntent(
                                requireContext(),
                                ProductsList(null, null, data, card != null)
                            )
                        )
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    // The error is shown through the parent host together with this fragment's
                    // design.
                    val error = result.error!!
                    (parentFragment as MainFragmentHost).setProgressVisible(false)
                    (parentFragment as MainFragmentHost).showErrorWithDesign(error, design)
                }
            }
            Unit
        }

        25 -> {
            with(target as CameraPermissionFragment) {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val cameraOnboarding = result.data as OnboardingProgress
                    // The step id and colour both come from the fragment's arguments, so either
                    // may be null when those extras are absent.
                    OnboardingProgressView.bindProgress(
                        layoutInflater = layoutInflater,
                        progressContainer = binding.llProgressContainer,
                        progressTitle = binding.tvProgressTitle,
                        stepId = arguments?.getString("EXTRA_STEP"),
                        onboardingProgress = cameraOnboarding,
                        customColor = BankUtils.parseColorOrNull(
                            arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.baseColor
                        )
                    )
                }
            }
            Unit
        }

        27 -> {
            with(target as SignatureDocumentFragment) {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val cameraOnboarding = result.data as OnboardingProgress
                    // Unlike the camera-permission branch, this branch uses a fixed step id and
                    // the fragment's own designInfo rather than values from its arguments.
                    OnboardingProgressView.bindProgress(
                        layoutInflater = layoutInflater,
                        progressContainer = binding.llProgressContainer,
                        progressTitle = binding.tvProgressTitle,
                        stepId = "add_graphic_sign",
                        onboardingProgress = cameraOnboarding,
                        customColor = BankUtils.parseColorOrNull(designInfo?.baseColor)
                    )
                }
            }
            // Non-SUCCESS results are ignored in both onboarding branches, so the progress views
            // keep their previous state.
            Unit
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
