/*
 * Routes callbacks from many screens through one Function1. The constructor stores a target object
 * and a case index. invoke casts both its argument and that target to the types the chosen case
 * expects, then updates the screen or hands the data on. The cases cover location results for
 * sign-in and cash credit, messenger support data, OTP text, GPay card status, marketing
 * notification navigation, an IBAN bottom sheet, search results, a location switch and transaction
 * history. The cases share no state beyond the captured target, and each call reads that target's
 * fields as they are at that moment.
 */
package com.bank

import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.Result
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.limits.LocationData
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.model.transaction.TransactionStatus
import com.google.android.gms.location.LocationSettingsResponse
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.favourites.fragments.AbstractWishListView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the object a callback acts on and the index that picks its branch in invoke. Both are
 * fixed at construction, so one instance always runs the same branch. capturedTarget is typed Any?
 * and is cast inside each branch, so an index paired with the wrong target or argument type ends
 * in a ClassCastException.
 */
class MultiCallbackHandler(
    val capturedTarget: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Branches that delegate return the delegate's result. Every other branch returns Unit, and
     * an index without a branch does nothing.
     */
    override fun invoke(p1: Any?): Any? {
        // Only indexes 1, 3, 5, 6, 9, 11, 15, 19, 20 and 22 have branches, and any other index
        // falls to else.
        when (caseIndex) {
            1 -> {
                run {
                    // A null location is accepted and leads to the fallback event in the else
                    // branch.
                    val location = p1 as Location?
                    val activity = capturedTarget as AuthActivity
                    if (location != null) {
                        val viewModel = activity.viewModel
                        // The fix time is formatted with the activity's own locationDateFormat, so
                        // the string follows that pattern. Date(location.time) reads the time as
                        // epoch milliseconds.
                        val timeGps = activity.locationDateFormat.format(Date(location.time))
                        // Accuracy values become null when the fix lacks them, rather than zero,
                        // so a consumer can tell a missing value from an exact one. A missing
                        // locationManager counts as the GPS provider being disabled.
                        val domain = LocationInfoDomain(
                            location.latitude,
                            location.longitude,
                            timeGps,
                            true,
                            location.altitude,
                            if (location.hasAccuracy()) location.accuracy.toDouble() else null,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
                                // verticalAccuracyMeters exists only from API 26 (O). The SDK
                                // check therefore runs before hasVerticalAccuracy, and on older
                                // devices the value stays null.
                                location.verticalAccuracyMeters.toDouble()
                            } else null,
                            activity.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                        )
                        // The view model gets exactly one LocationReceived event per callback,
                        // whether or not a fix arrived.
                        viewModel.onEvent(AuthViewModel.Event.LocationReceived(domain))
                    } else {
                        val viewModel = activity.viewModel
                        // With no fix, only isGPS is set and every other field keeps its default,
                        // so the auth flow still receives an event.
                        val domain = LocationInfoDomain(isGPS = true)
                        viewModel.onEvent(AuthViewModel.Event.LocationReceived(domain))
                    }
                }
                return Unit
            }
            3 -> {
                run {
                    // The settings response itself must be non-null. Only its states may be null,
                    // and the safe calls treat null states as unusable.
                    val response = p1 as LocationSettingsResponse
                    val states = response.locationSettingsStates
                    // Any one usable source (location, GPS or BLE) is enough to request a
                    // location. If all three are false or states is null, nothing happens.
                    if (states?.isLocationUsable == true || states?.isGpsUsable == true || states?.isBleUsable == true) {
                        (capturedTarget as CashCreditActivity).requestLocation()
                    }
                }
                return Unit
            }
            5 -> {
                run {
                    // The status is checked against ERROR, LOADING and SUCCESS in turn, and a
                    // result has one status. So one call either shows an error, does nothing for
                    // loading, or wires the support logo.
                    val result = p1 as Result<*>
                    val fragment = capturedTarget as PersonalInfoEditTextFormFragment
                    fragment.binding
                    // An ERROR result must carry a non-null error, which !! enforces.
                    if (result.status == Result.Status.ERROR) fragment.showError(result.error!!)
                    if (result.status == Result.Status.LOADING) {
                        result.data as GetMainMessenger?
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val data = result.data!! as GetMainMessenger
                        val mainChannel = data.mainChannel
                        val profile = fragment.profile
                        val messengers = fragment.messengers
                        val logo = fragment.binding.ivSupportLogo
                        // The listener holds the mainChannel, profile and messengers references
                        // read at this call. Reassigning those fragment fields later does not
                        // reach the listener until another SUCCESS sets a new one.
                        logo.setOnClickListener(SupportChannelClickListener2(mainChannel, profile, messengers, fragment))
                    }
                    return Unit
                }
            }
            6 -> {
                run {
                    val text = p1 as String?
                    val fragment = capturedTarget as AuthOtpFragment
                    // Null or blank text gives no code. Otherwise the first match of otpPattern is
                    // taken and its group 1 is used, so the pattern must define at least one
                    // capturing group. For example, a pattern with one group of four digits
                    // applied to "code 1234" gives 1234.
                    val code = if (text != null && !StringUtils2.isBlank(text)) {
                        val matcher = fragment.otpPattern.matcher(text)
                        // find searches anywhere in the text rather than needing a full match, and
                        // any later matches are ignored.
                        if (matcher.find()) matcher.group(1) else null
                    } else null
                    // When nothing matches, the OTP field is left as it was.
                    code?.let {
                        // Set through the view lifecycle scope, so the work ends with the view.
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.binding.etEnterOtp.setText(it) }
                    }
                    return Unit
                }
            }
            9 -> {
                run {
                    val status = p1 as GpayCardState.CardAddStatus
                    val fragment = capturedTarget as GpayCardFragment
                    // The status goes to freebankGpayCardStatusHandler before the views change. It
                    // is sent as a map whose gpayCardStatus key holds the enum's toString. If no
                    // handler is set, the safe call skips it.
                    fragment.getFreebank().freebankGpayCardStatusHandler?.invoke(
                        FreebankResult.SuccessResult(data = mapOf("gpayCardStatus" to status.toString()))
                    )
                    // Each branch sets the same six views, so no view keeps state left over from
                    // an earlier status.
                    fragment.binding.run {
                        when (status) {
                            // Added but not general: the full icon shows, the name is cleared, and
                            // the status image and make-general button are hidden.
                            GpayCardState.CardAddStatus.ADDED -> {
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_add_card_status)
                                includeGpayIconLow.root.hide()
                                includeGpayIconFull.root.show()
                                btnMakeGeneral.hide()
                                tvGpayName.text = ""
                                ivGpayCardStatus.hide()
                            }
                            // Added and general: the small icon and status image show, and the
                            // make-general button stays hidden.
                            GpayCardState.CardAddStatus.ADDED_AND_GENERAL -> {
                                tvGpayName.text = fragment.getString(R.string.gpay_general_card)
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_added_status)
                                ivGpayCardStatus.show()
                                includeGpayIconLow.root.show()
                                includeGpayIconFull.root.hide()
                                btnMakeGeneral.hide()
                            }
                            // Added only: the layout matches the general case, but the name text
                            // prompts the user to make the card general and the button is shown.
                            GpayCardState.CardAddStatus.ADD_ONLY -> {
                                tvGpayName.text = fragment.getString(R.string.gpay_make_general)
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_added_status)
                                ivGpayCardStatus.show()
                                includeGpayIconLow.root.show()
                                includeGpayIconFull.root.hide()
                                btnMakeGeneral.show()
                            }
                        }
                    }
                    return Unit
                }
            }
            11 -> {
                run {
                    val selectedPayment = p1 as P2pItem.Payment?
                    val fragment = capturedTarget as NotificationButtonScreen
                    // A null actionButton, or any buttonAction other than OPEN_SCREEN, does
                    // nothing and leaves this screen open.
                    val marketingNotification = fragment.actionButton
                    if (marketingNotification != null) when (marketingNotification.buttonAction) {
                        ButtonAction.OPEN_SCREEN -> {
                            val needOpenScreen = marketingNotification.openScreen
                            if (needOpenScreen is OpenScreen.OpenScreenWithParameters) {
                                // Every OpenScreenWithParameters first posts a shared navigation
                                // event with the target replaced by NavigateToCardOrAccount.
                                // Listeners on detailsViewModel therefore get the card or account
                                // id whichever screen the nested target opens next.
                                fragment.detailsViewModel.putNavigationEvent(
                                    SharedEvent.MarketingNotificationNavigationEvent(
                                        OpenScreen.OpenScreenWithParameters(
                                            cardOrAccountId = needOpenScreen.cardOrAccountId,
                                            isNeedPressedAccount = needOpenScreen.isNeedPressedAccount,
                                            needOpenScreen = OpenScreen.NavigateToCardOrAccount
                                        )
                                    )
                                )

                                // Dispatches on the nested target. isNeedPressedAccount chooses
                                // the account over the card in the details and top-up cases.
                                when (needOpenScreen.needOpenScreen) {
                                    is OpenScreen.OpenDetails -> {
                                        // Opens account or card details from the view model's
                                        // current selection. On success this screen stays open,
                                        // and when the selection is null the screen just closes.
                                        if (needOpenScreen.isNeedPressedAccount) {
                                            val account = fragment.detailsViewModel.selectedAccount
                                            if (account != null) {
                                                fragment.startActivity(AccountDetailsActivity.newIntent(fragment.requireContext(), account))
                                            } else fragment.close()
                                        } else {
                                            val card = fragment.detailsViewModel.selectedCard
                                            if (card != null) fragment.startActivity(CardDetailsActivity.newIntent(fragment.requireContext(), card)) else {
                                                fragment.close()
                                            }
                                        }
                                    }
                                    is OpenScreen.OpenOtherPay -> {
                                        fragment.startActivity(OtherPayActivity.newIntent(fragment.requireContext()))
                                        fragment.close()
                                    }
                                    is OpenScreen.OpenSend -> {
                                        // Sending is redirected only when reIdentification.isNeed
                                        // is true and a button named sendMoney exists. In that
                                        // case the warning screen opens instead of recipient
                                        // selection, and the screen closes either way.
                                        val profile = fragment.profile
                                        val reIdentificationData = profile?.reIdentification
                                        val reIdentification = reIdentificationData?.let {
                                            if (!it.isNeed) null else {
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { button -> button.name == "sendMoney" }
                                            }
                                        }
                                        if (reIdentification != null) {
                                            fragment.startActivity(ReIdentificationActivity.newIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen))
                                        } else {
                                            fragment.startActivity(P2pSelectRecipientActivity.newIntent(fragment.requireContext()))
                                        }
                                        fragment.close()
                                    }
                                    is OpenScreen.OpenToPup -> {
                                        // Applies the same re-identification gate as the send
                                        // case, also keyed on sendMoney. Otherwise the selected
                                        // account or card is mapped to a P2P sender and passed
                                        // with comeFromPop = true. A null selection starts
                                        // nothing, but the screen still closes.
                                        val localProfile = fragment.profile
                                        val localReIdentificationData = localProfile?.reIdentification
                                        val reIdentification = localReIdentificationData?.let {
                                            if (!it.isNeed) null else {
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { button -> button.name == "sendMoney" }
                                            }
                                        }
                                        if (reIdentification != null) {
                                            fragment.startActivity(ReIdentificationActivity.newIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen))
                                        } else {
                                            if (needOpenScreen.isNeedPressedAccount) {
                                                fragment.detailsViewModel.selectedAccount?.let { fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(fragment.requireContext(), it.mapToP2pAccount(), comeFromPop = true)) }
                                            } else fragment.detailsViewModel.selectedCard?.let { fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(fragment.requireContext(), it.mapToP2pCard(), comeFromPop = true)) }
                                        }
                                        fragment.close()
                                    }
                                    is OpenScreen.OpenCardChangeCreditLimit -> {
                                        // Looks up the card by id among all cards, not the current
                                        // selection, so the notification's cardOrAccountId must
                                        // match a loaded card exactly.
                                        val card = fragment.detailsViewModel.cards.find {
                                            it.id == needOpenScreen.cardOrAccountId
                                        }
                                        if (card != null) {
                                            fragment.startActivity(ChangeCreditLimitsActivity.newIntent(fragment.requireContext(), card))
                                            // This finishes the whole activity instead of calling
                                            // close().
                                            fragment.requireActivity().finish()
                                        } else fragment.close()
                                    }
                                    is OpenScreen.OpenGPaySettings -> {
                                        // No close here: if the selected card is null, nothing
                                        // starts and the screen stays open.
                                        val card = fragment.detailsViewModel.selectedCard
                                        if (card != null) {
                                            fragment.startActivity(GPayActivity.newIntent(fragment.requireContext(), card))
                                        }
                                    }
                                    else -> fragment.close()
                                }
                            } else if (needOpenScreen is OpenScreen.OpenPartnersCashBack) {
                                // Partners cash back is the only target outside
                                // OpenScreenWithParameters that starts a screen. It opens with
                                // category selection and the partners view turned on, and any
                                // other target only closes.
                                fragment.startActivity(CashBackActivity.newIntent(fragment.requireContext(),
                                        selectCategories = true,
                                        isShowPartnersCashBack = true))
                                fragment.close()
                            } else fragment.close()
                        }
                        else -> {}
                    }
                    return Unit
                }
            }
            15 -> {
                run {
                    val ibanLastPaymentInfo = p1 as IbanLastPaymentInfo
                    // A new PutIbanFragment is made on each call. bottomSheetShow sets its
                    // callback before show presents it from PutIbanPayInfoFragment. The callback
                    // wraps the last payment info in ResultCallback2 with index 14 and invokes it
                    // with the lambda's receiver.
                    val nav = PutIbanFragment()
                    BottomSheetHelper.bottomSheetShow(nav, { ResultCallback2(ibanLastPaymentInfo, 14)(this) })
                    BottomSheetHelper.show(capturedTarget as PutIbanPayInfoFragment, nav)
                    return Unit
                }
            }
            19 -> {
                run {
                    val result = p1 as Result<*>
                    // Generic types are erased at runtime, so this cast checks only that the
                    // target is a SearchDialog.
                    val fragment = capturedTarget as SearchDialog<Any>
                    // LOADING shows the loader without reading the data.
                    if (result.status == Result.Status.LOADING) {
                        result.data as List<*>?
                        fragment.renderState(SearchDialog.SearchState.Loading())
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        // SUCCESS must carry a list, which !! and the cast enforce, and the
                        // element types are not checked. A SUCCESS with zero items renders Empty
                        // rather than an empty Success.
                        val list = result.data!! as List<*>
                        fragment.renderState(
                            if (list.isEmpty()) SearchDialog.SearchState.Empty()
                            else SearchDialog.SearchState.Success(list as List<Any>)
                        )
                    }
                    if (result.status == Result.Status.ERROR) {
                        // An ERROR result must carry an error, which !! enforces, and the dialog
                        // shows it as an Error state.
                        val error = result.error!!
                        fragment.renderState(SearchDialog.SearchState.Error(error))
                    }
                    return Unit
                }
            }
            20 -> {
                run {
                    val value = p1 as String?
                    val fragment = capturedTarget as SettingsNewDesignFragment
                    // The listener is removed before isChecked is set and restored afterwards, so
                    // this change made in code does not fire blurListener. value must be non-null;
                    // any non-empty string turns the switch on and an empty one turns it off.
                    fragment.binding.statusLocationSwitcher.setOnCheckedChangeListener(null)
                    fragment.binding.statusLocationSwitcher.isChecked = value!!.length > 0
                    fragment.binding.statusLocationSwitcher.setOnCheckedChangeListener(fragment.blurListener)
                    return Unit
                }
            }
            22 -> {
                run {
                    val newList = p1 as List<*>
                    val fragment = capturedTarget as TransactionHistoryFragment
                    with(fragment.binding) {
                        // An empty list hides the list view and fills the empty block. Its message
                        // depends on whether filterState holds a filter.
                        if (newList.isEmpty()) {
                            rvTransactions.hide()

                            // With no filter there is only a plain empty-history message, and
                            // every search hint is hidden.
                            if (fragment.viewModel.filterState.value == null) {
                                includeEmptyTransaction.run {
                                    tvTransactionIsEmpty.show()
                                    tvSearchByCategory.hide()
                                    tvSearchByDate.hide()
                                    tvSearchByText.hide()
                                    tvSearchDescription.hide()
                                    tvTransactionIsEmpty.text = fragment.getString(R.string.transaction_is_empty)
                                }
                            } else {
                                // With a filter, one hint line appears for each filled filter
                                // field. The label's length is passed to setBoldTextOfLength so
                                // that only the label is bold; for category Food the line reads
                                // "<label> Food" with the label bolded.
                                includeEmptyTransaction.tvTransactionIsEmpty.hide()
                                includeEmptyTransaction.tvSearchDescription.show()
                                includeEmptyTransaction.tvSearchDescription.text =
                                    fragment.getString(R.string.transaction_is_empty_search_description)

                                val filterCategory = fragment.viewModel.filterState.value?.category
                                if (filterCategory != null) {
                                    includeEmptyTransaction.tvSearchByCategory.show()
                                    includeEmptyTransaction.tvSearchByCategory.setBoldTextOfLength(
                                        "${fragment.getString(R.string.transaction_is_empty_search_by_category)} $filterCategory",
                                        fragment.getString(R.string.transaction_is_empty_search_by_category).length
                                    )
                                } else includeEmptyTransaction.tvSearchByCategory.hide()

                                val filterText = fragment.viewModel.filterState.value?.searchQuery
                                if (filterText != null) {
                                    includeEmptyTransaction.tvSearchByText.show()
                                    includeEmptyTransaction.tvSearchByText.setBoldTextOfLength(
                                        "${fragment.getString(R.string.transaction_is_empty_search_by_text)} $filterText",
                                        fragment.getString(R.string.transaction_is_empty_search_by_text).length
                                    )
                                } else includeEmptyTransaction.tvSearchByText.hide()

                                // The date hint needs both dates. They are read and null-checked
                                // again before use, and the text joins them as from-to.
                                if (fragment.viewModel.filterState.value?.endDate == null || fragment.viewModel.filterState.value?.startDate == null) {
                                    includeEmptyTransaction.tvSearchByDate.hide()
                                } else {
                                    val from = fragment.viewModel.filterState.value?.startDate
                                    val to = fragment.viewModel.filterState.value?.endDate
                                    if (from != null && to != null) {
                                        includeEmptyTransaction.tvSearchByDate.show()
                                        includeEmptyTransaction.tvSearchByDate.setBoldTextOfLength(
                                            "${fragment.getString(R.string.transaction_is_empty_search_by_date)} $from-$to",
                                            fragment.getString(R.string.transaction_is_empty_search_by_date).length
                                        )
                                    } else includeEmptyTransaction.tvSearchByDate.hide()
                                }
                            }

                            // The empty block is shown only after its hints are set, in both the
                            // filtered and unfiltered cases.
                            includeEmptyTransaction.llTransactionIsEmpty.show()
                        } else {
                            includeEmptyTransaction.llTransactionIsEmpty.hide()
                            rvTransactions.show()
                        }
                    }
                    // The adapter is updated on both the empty and non-empty paths, and a null
                    // adapter skips the update. Only TransactionDomainData elements are passed on.
                    // The screen design's base colour may be null, and parseColorOrNull receives
                    // it as is.
                    fragment.historyAdapter?.setTransactions(newList.filterIsInstance<TransactionDomainData>(), BankUtils.parseColorOrNull(fragment.extraScreenDesign?.baseColor))
                    return Unit
                }
            }
            else -> return Unit
        }
    }
}
