/*
 * Routes one callback to one of many screen-specific handlers, chosen by the integer caseIndex
 * that is fixed when the object is built. The target is the receiver the chosen case works on: a
 * fragment, activity, dialog, view model, view binding or a plain captured value. The target is
 * cast to whatever type that case expects, and value is the emitted item, cast the same way. Many
 * cases follow one Result pattern: LOADING shows the progress overlay, SUCCESS hides it and
 * applies result.data, and ERROR hides it and forwards result.error. The local variables declared
 * at the top of invoke are scratch state that some branches write and read within a single call. A
 * caseIndex paired with the wrong target or value type fails at the first cast with a
 * ClassCastException.
 */
package com.bank

import android.content.Context
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Screen
import com.bank.domain.model.design.Screens
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Button
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.profile.WarningScreenData
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import kotlin.NoWhenBranchMatchedException
import ua.nortazo.hubapp.presentation.orders.OrdersViewModel
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo
import ua.telviro.ui.black.annual.BlackButtonBlockView
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListDialogFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import unnamed.UiHelpers
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo.ChangeCreditLimitInfoFragment

/**
 * Implements Function1 so one instance can be handed anywhere a one-argument lambda of Any? is
 * expected. Both constructor fields are read-only, so the same target and case are used on every
 * call.
 */
class ResultObserver2(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Keeps nothing between calls except the two constructor fields. All the locals below start
     * fresh on each invocation, so one emission cannot affect the next.
     */
    override fun invoke(value: Any?): Any? {
        // Fallback longitude for case 5 when no location is delivered, so fetchBranches then
        // receives 0.0 for both coordinates.
        var defaultCoordinate = 0.0
        // Written only by case 26, which copies the design's button corner radius here before
        // building DesignInfo. It stays null when the design is null.
        var cornerRadius: Int? = null
        var baseColor: String? = null
        // Filled only in case 14's re-identification paths. If the latest profile has no
        // reIdentification block, it stays null and that null is passed on to
        // ReIdentificationActivity.createIntent.
        var warningScreen: WarningScreenData? = null
        // Shared scratch value for cases 14 and 26. Because it is null at the start of every call,
        // the card lookup in case 14 yields null unless the loop actually finds a matching id.
        var lastFound: Any? = null
        // False fallback for nullable Booleans, used for the BACK_STEP bundle flag in case 18 and
        // for preview mode in case 19.
        var defaultFlag = false
        // Indices with no branch of their own, such as 3, 4, 11 or anything above 28, fall through
        // to the else branch, which expects a Result for TransactionDetailsFragment.
        when (caseIndex) {
            0 -> {
                // Case 0: the Boolean says whether the account balance has an update still
                // pending.
                val visible = value as Boolean
                val companion = BankAccountFragment.Companion
                val fragment = target as BankAccountFragment
                fragment.hasPendingUpdate = visible
                val account = fragment.account
                // With no account loaded, only the flag is stored and the balance text is left
                // untouched.
                if (account != null) {
                    val balanceView = fragment.binding.tvBalanceAccount
                    val amount = account.balances.amount
                    val currencySymbol = account.displayedInfo.currencySymbol
                    val needShowCoins = account.displayedInfo.isNeedShowCoins
                    val pendingUpdate = fragment.hasPendingUpdate
                    balanceView.setAmountText(amount, currencySymbol, needShowCoins, pendingUpdate)
                }
                return Unit
            }
            // Case 1 delegates entirely and returns whatever applyProgressVisibility returns,
            // unlike the other cases, which return Unit explicitly.
            1 -> return AddToWishListDialogFragment.applyProgressVisibility(target as AddToWishListDialogFragment, value as Boolean)
            2 -> {
                // Case 2: the cast only checks that the emission is Unit. The event carries no
                // data; it only signals that it happened.
                val unit = value as Unit
                val fragment = target as AuthFragment
                // The logout callback is optional and runs only when it is set, and always before
                // the auth screen is started.
                val logoutFreebankCallBack = fragment.getFreebank().logoutFreebankCallBack
                logoutFreebankCallBack?.invoke()
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the event arrives.
                val context = fragment.requireContext()
                fragment.startActivity(AuthActivity.createIntent(context))
                return Unit
            }
            5 -> {
                // Case 5: the location is nullable, for example when no fix is available.
                val location = value as Location?
                val fragment = target as BranchesAndAtmsFragment
                // The view model's stored coordinates change only for a real location. A null
                // location leaves the previous latitude and longitude as they were.
                if (location != null) {
                    val switchViewModel = fragment.switchViewModel
                    switchViewModel.latitude = location.latitude
                    switchViewModel.longitude = location.longitude
                }
                // The two calls differ only in the third argument: "true" when the screen was
                // opened from top-up, otherwise an empty string. With a null location, both
                // coordinates sent are 0.0.
                if (fragment.comeFromTopUpScreen) {
                    fragment.switchViewModel.fetchBranches(location?.latitude ?: 0.0, location?.longitude ?: defaultCoordinate, "true")
                } else {
                    fragment.switchViewModel.fetchBranches(location?.latitude ?: 0.0, location?.longitude ?: defaultCoordinate, "")
                }
                return Unit
            }
            6 -> {
                // Case 6: a Result carrying credit marketing info for the card details screen.
                val result = value as Result<*>
                val fragment = target as CardDetailsFragment
                val status = result.status
                // The three status checks are separate ifs rather than else-ifs. Only one of them
                // matches, because a Result has a single status.
                if (status == Result.Status.LOADING) {
                    val data1 = result.data as CreditMarketingInfo?
                    val progress = fragment.binding.loading.flProgress
                    ViewUtils.show(progress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A SUCCESS result with null data throws a NullPointerException here, before
                    // the progress overlay is hidden.
                    val data1 = result.data!!
                    val info = data1 as CreditMarketingInfo
                    val progress = fragment.binding.loading.flProgress
                    ViewUtils.hide(progress)
                    CreditMarketingInfoFragment.Companion
                    val infoFragment = CreditMarketingInfoFragment()
                    // The arguments lambda passes its receiver to a CallbackDispatcher14 built
                    // with the info from this emission and index 9. Each SUCCESS therefore creates
                    // a new fragment bound to its own data.
                    infoFragment.setArgs({ CallbackDispatcher14(info, 9).invoke(this) })
                    // The current screen is replaced by the marketing info screen only after the
                    // overlay has been hidden.
                    fragment.replaceWithLeftAnimation(infoFragment)
                }
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result with a null error throws here, so the overlay would stay
                    // visible.
                    val error = result.error!!
                    fragment.handleError(error)
                    val progress = fragment.binding.loading.flProgress
                    ViewUtils.hide(progress)
                }
                return Unit
            }
            7 -> {
                val result = value as Result<*>
                val status = result.status
                // Case 7: the dialog's element type is erased to Any, so the list it receives is
                // not checked element by element.
                val dialog = target as SearchDialog<Any>
                if (status == Result.Status.LOADING) {
                    val data1 = result.data as List<*>?
                    dialog.renderState(SearchDialog.SearchState.Loading())
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val list = data1 as List<*>
                    // An empty list renders the Empty state and any other list renders Success.
                    // For example, [] gives Empty, while [a, b] gives Success with both items.
                    dialog.renderState(if (list.isEmpty()) SearchDialog.SearchState.Empty() else SearchDialog.SearchState.Success(list as List<Any>))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    dialog.renderState(SearchDialog.SearchState.Error(error))
                }
                return Unit
            }
            8 -> {
                val result = value as Result<*>
                // Case 8: a Result holding cashback period categories.
                val cashBack = target as CashBackFragment2
                val status = result.status
                if (status == Result.Status.LOADING) {
                    val data1 = result.data as List<*>?
                    val progress = cashBack.binding.loading.flProgress
                    ViewUtils.show(progress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val list = data1 as List<*>
                    val progress = cashBack.binding.loading.flProgress
                    ViewUtils.hide(progress)
                    // Branches on the ordinal of displayMode. Ordinal 0 rebuilds the period list,
                    // ordinal 1 does nothing, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    when (cashBack.displayMode.ordinal) {
                        0 -> {
                            val iterable = list as Iterable<*>
                            val filtered = java.util.ArrayList<PeriodCategory>()
                            for (item in iterable) {
                                // Keeps only categories whose categoryType equals
                                // FILTER_CATEGORY_TYPE. Any element that is not a PeriodCategory
                                // makes this cast throw.
                                if ((item as PeriodCategory).categoryType == CashBackFragment2.FILTER_CATEGORY_TYPE) {
                                    filtered.add(item)
                                }
                            }
                            // Capacity is the filtered size.
                            val capacity = filtered.size
                            val items = java.util.ArrayList<PeriodListModel.PeriodItem>(capacity)
                            for (category in filtered) {
                                val fromDate = category.fromDate
                                val date = cashBack.inputDateFormat.parse(fromDate)
                                var title: String
                                // An unparsable fromDate that yields null produces an empty title,
                                // and the row is still added.
                                if (date != null) {
                                    title = cashBack.outputDateFormat.format(date)
                                    // The length check guards title[0] against an empty formatted
                                    // string. Otherwise the first character is title-cased, so
                                    // "abc 1" becomes "Abc 1".
                                    if (title.length > 0) {
                                        val first = title[0].titlecaseChar().toString()
                                        val rest = title.substring(1)
                                        title = first + rest
                                    }
                                } else {
                                    title = ""
                                }
                                val accrued = category.accrued
                                // A null accrued value is treated as 0.0, so a category with no
                                // accruals still gets a row with a formatted zero amount.
                                val amountText = AmountFormatter.formatAmount(accrued?.toDouble() ?: 0.0, "\u20b4", false, 2)
                                items.add(PeriodListModel.PeriodItem(title, amountText, category))
                            }
                            // The new list is saved on the fragment before the adapter is touched.
                            // When the adapter is still null, only this field changes.
                            cashBack.periodItems = items
                            val adapter = cashBack.adapter
                            if (adapter != null) {
                                val design = cashBack.design
                                // The design is set before the items so that the rebind triggered
                                // below uses the current design.
                                adapter.design = design
                                adapter.items = items
                                // The whole list was replaced, so every row is rebound rather than
                                // only changed positions.
                                adapter.notifyDataSetChanged()
                            }
                        }
                        1 -> {
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    val progress = cashBack.binding.loading.flProgress
                    ViewUtils.hide(progress)
                    cashBack.handleError(error)
                }
                // The state's observer is replaced on every emission, whatever the status, so one
                // observer runs per state change, on the periods just shown.
                val stateData = cashBack.viewModel.state
                val viewLifecycleOwner = cashBack.getViewLifecycleOwner()
                val router = CallbackRouter(cashBack, 5)
                // LiveData.removeObservers with an owner detaches every observer that owner
                // registered on this state, so the previous router cannot keep running next to the
                // new one.
                stateData.removeObservers(viewLifecycleOwner)
                stateData.observe(viewLifecycleOwner, router::invoke)
                return Unit
            }
            9 -> {
                // Case 9 reacts only to SUCCESS. Loading and error emissions leave the screen
                // unchanged.
                val result = value as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val design = data1 as Design
                    val fragment = target as ChangeCreditLimitInfoFragment
                    // The design is stored on the fragment before styling, so later code on that
                    // fragment sees the same design that was applied here.
                    fragment.design = design
                    val binding = fragment.binding
                    val number = GraphicsUtils.parseButtonColor(design, BankUtils.Companion)
                    // When parseButtonColor returns null, the button keeps its existing tint.
                    if (number != null) {
                        val color = number.toInt()
                        binding.btnDone.setBackgroundTintList(ColorStateList.valueOf(color))
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        val radius = buttonCornerRadius.toInt()
                        val button = binding.btnDone
                        val resources = fragment.resources
                        // The design's radius is scaled through MiscUtils.scaleByDensity with the
                        // fragment's resources and then truncated to an Int for
                        // MaterialButton.cornerRadius.
                        button.cornerRadius = MiscUtils.scaleByDensity(resources, radius.toFloat()).toInt()
                    }
                }
                return Unit
            }
            10 -> {
                val visible = value as Boolean
                // Case 10: the Boolean maps directly to the visibility of the loading overlay.
                val companion = CommunalProvidersFragment.Companion
                val progress = (target as CommunalProvidersFragment).binding.loading.flProgress
                ViewUtils.setVisible(progress, visible)
                return Unit
            }
            12 -> {
                val unit = value as Unit
                // Case 12: the Unit emission only triggers navigation; the data comes from the
                // activity's view model.
                val activity = target as DepositServiceActivity
                val design = activity.viewModel.design
                OpenedDepositReplenishFragment.Companion
                val replenishFragment = OpenedDepositReplenishFragment()
                // The design is passed under the key "EXTRA_SCREEN_DESIGN". The receiving fragment
                // must read that same key to get it.
                replenishFragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", design) })
                activity.pushFragment(replenishFragment)
                return Unit
            }
            13 -> {
                // Case 13: the emitted text is not used. The date field's current text is read
                // directly from the binding instead.
                val input = value as String
                val binding = (target as OtherCardFragment).binding
                val text = binding.etEnterCardDate.getText()
                // Moves focus to CVV only once the date field holds exactly five characters and
                // still has focus. The focus check stops a jump when the text changes while
                // another field is focused.
                if (text != null && text.length == 5 && binding.etEnterCardDate.hasFocus()) {
                    binding.etEnterCardCvv.requestFocus()
                }
                return Unit
            }
            // Case 14: the labelled run lets nested branches leave with return@sw Unit without
            // returning from invoke at a deeper point.
            14 -> return run sw@{ val payment = value as P2pItem.Payment
                val fragment = target as MoreProductsFragment
                val product = fragment.selectedProduct
                // Nothing happens when no product is selected, or when the product's action is
                // anything other than OPEN_SCREEN.
                if (product != null) {
                    when (product.getAction()) {
                        ButtonAction.OPEN_SCREEN -> {
                            val openScreen = product.getOpenScreen()
                            // Only OpenScreenWithParameters and OpenPartnersCashBack lead
                            // anywhere. Every other OpenScreen value falls through to Unit.
                            if (openScreen is OpenScreen.OpenScreenWithParameters) {
                                val productsViewModel = fragment.productsViewModel
                                val cardOrAccountId = openScreen.cardOrAccountId
                                val needPressedAccount = openScreen.isNeedPressedAccount
                                val navigateTarget = OpenScreen.NavigateToCardOrAccount
                                // The posted event keeps the same id and account flag, but its
                                // target screen is replaced by NavigateToCardOrAccount. It is sent
                                // before any screen is opened.
                                val parameters1 = OpenScreen.OpenScreenWithParameters(cardOrAccountId = cardOrAccountId, isNeedPressedAccount = needPressedAccount, needOpenScreen = navigateTarget)
                                productsViewModel.putNavigationEvent(SharedEvent.MarketingNotificationNavigationEvent(parameters1))
                                val needOpenScreen = openScreen.needOpenScreen
                                // OpenDetails opens account details when isNeedPressedAccount is
                                // set, and card details otherwise. A missing selection starts
                                // nothing and still returns.
                                if (needOpenScreen is OpenScreen.OpenDetails) {
                                    val needPressedAccount1 = openScreen.isNeedPressedAccount
                                    if (needPressedAccount1) {
                                        val account = fragment.productsViewModel.selectedAccount
                                        if (account != null) {
                                            val context = fragment.requireContext()
                                            fragment.startActivity(AccountDetailsActivity.Companion.createIntent(context, account))
                                        }
                                        return@sw Unit
                                    }
                                    val card = fragment.productsViewModel.selectedCard
                                    if (card != null) {
                                        val context = fragment.requireContext()
                                        fragment.startActivity(CardDetailsActivity.Companion.createIntentDefault(context, card))
                                    }
                                    return@sw Unit
                                }
                                // OpenOtherPay starts the payment screen and also finishes the
                                // host activity.
                                if (needOpenScreen is OpenScreen.OpenOtherPay) {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(OtherPayActivity.Companion.createIntentWithoutFlag(context))
                                    fragment.requireActivity().finish()
                                    return@sw Unit
                                }
                                if (needOpenScreen is OpenScreen.OpenSend) {
                                    val profile = fragment.profile
                                    run l2@{
                                        if (profile != null) {
                                            val reIdentification = profile.reIdentification
                                            // The warning screen is shown instead of the transfer
                                            // screen only when the profile requires
                                            // re-identification and lists a button named
                                            // "sendMoney". Without such a button, the normal
                                            // screen opens.
                                            if (reIdentification != null && reIdentification.isNeed) {
                                                val currentProfile = fragment.profile
                                                var button: Button? = null
                                                val buttons = currentProfile?.reIdentification?.buttons
                                                if (buttons != null) {
                                                    var found: Button? = null
                                                    // The first button whose name matches wins, and the
                                                    // loop stops there.
                                                    for (candidate in buttons) {
                                                        if (candidate.name == "sendMoney") {
                                                            found = candidate
                                                            break
                                                        }
                                                    }
                                                    button = found
                                                }
                                                if (button != null) {
                                                    val context = fragment.requireContext()
                                                    val latestProfile = fragment.profile
                                                    if (latestProfile != null) {
                                                        val reIdentification2 = latestProfile.reIdentification
                                                        if (reIdentification2 != null) {
                                                            // The warning data comes from a fresh read of
                                                            // fragment.profile, not from the profile captured
                                                            // above.
                                                            warningScreen = reIdentification2.warningScreen
                                                            lastFound = warningScreen
                                                        }
                                                    }
                                                    fragment.startActivity(ReIdentificationActivity.createIntent(context, warningScreen))
                                                    return@l2
                                                }
                                            }
                                        }
                                        val context = fragment.requireContext()
                                        fragment.startActivity(P2pSelectRecipientActivity.Companion.createIntent(context))
                                    }
                                    // The host activity is finished on both paths, whether the
                                    // warning screen or the recipient screen was started.
                                    fragment.requireActivity().finish()
                                    return@sw Unit
                                }
                                // OpenToPup applies the same re-identification gate, looking up
                                // the same "sendMoney" button name, before choosing a sender.
                                if (needOpenScreen is OpenScreen.OpenToPup) {
                                    val profile = fragment.profile
                                    run l4@{
                                        if (profile != null) {
                                            val reIdentification = profile.reIdentification
                                            if (reIdentification != null && reIdentification.isNeed) {
                                                val currentProfile = fragment.profile
                                                var button: Button? = null
                                                val buttons = currentProfile?.reIdentification?.buttons
                                                if (buttons != null) {
                                                    var found: Button? = null
                                                    for (candidate in buttons) {
                                                        if (candidate.name == "sendMoney") {
                                                            found = candidate
                                                            break
                                                        }
                                                    }
                                                    button = found
                                                }
                                                if (button != null) {
                                                    val context = fragment.requireContext()
                                                    val latestProfile = fragment.profile
                                                    if (latestProfile != null) {
                                                        val reIdentification2 = latestProfile.reIdentification
                                                        if (reIdentification2 != null) {
                                                            warningScreen = reIdentification2.warningScreen
                                                            lastFound = warningScreen
                                                        }
                                                    }
                                                    fragment.startActivity(ReIdentificationActivity.createIntent(context, warningScreen))
                                                    return@l4
                                                }
                                            }
                                        }
                                        val needPressedAccount1 = openScreen.isNeedPressedAccount
                                        // The sender is prefilled from the selected account when
                                        // isNeedPressedAccount is set, and from the selected card
                                        // otherwise. A null selection starts nothing.
                                        if (needPressedAccount1) {
                                            val account = fragment.productsViewModel.selectedAccount
                                            if (account != null) {
                                                val context = fragment.requireContext()
                                                fragment.startActivity(P2pSelectSenderActivity.Companion.newIntentWithBundle(context, account.mapToP2pAccount()))
                                            }
                                        } else {
                                            val card = fragment.productsViewModel.selectedCard
                                            if (card != null) {
                                                val context = fragment.requireContext()
                                                fragment.startActivity(P2pSelectSenderActivity.Companion.newIntentWithBundle(context, card.mapToP2pCard()))
                                            }
                                        }
                                    }
                                    // The host activity is finished even when no sender screen was
                                    // started because the selection was null.
                                    fragment.requireActivity().finish()
                                    return@sw Unit
                                }
                                if (needOpenScreen is OpenScreen.OpenCardChangeCreditLimit) {
                                    // A linear search by id over the view model's cards, where the
                                    // first match wins. Elements that are not Card make the cast
                                    // throw.
                                    for (item in fragment.productsViewModel.cards) {
                                        if ((item as Card).id == openScreen.cardOrAccountId) {
                                            lastFound = item
                                            break
                                        }
                                    }
                                    // When no card id matches, nothing is started and, unlike the
                                    // other branches, the host activity stays open.
                                    val card = lastFound as Card?
                                    if (card != null) {
                                        val context = fragment.requireContext()
                                        fragment.startActivity(ChangeCreditLimitsActivity.Companion.createIntent(context, card))
                                        fragment.requireActivity().finish()
                                    }
                                }
                                // Any other needOpenScreen value ends here with only the
                                // navigation event posted.
                                return@sw Unit
                            }
                            // The partners cashback screen opens with category selection and
                            // partners enabled, and then the host activity finishes.
                            if (openScreen == OpenScreen.OpenPartnersCashBack) {
                                val context = fragment.requireContext()
                                fragment.startActivity(CashBackActivity.Companion.createIntent(context, selectCategories = true, openPartners = true))
                                fragment.requireActivity().finish()
                            }
                        }
                        else -> {
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val orderId = value as String
                (target as OrdersViewModel).removeOrderFromList(orderId)
                return Unit
            }
            18 -> {
                val bundle = value as Bundle
                // Case 18: here the target is itself a nullable Boolean captured at construction,
                // not a screen. A null target is written as false.
                val backStep = target as Boolean?
                bundle.putBoolean("BACK_STEP", backStep ?: defaultFlag)
                return Unit
            }
            19 -> {
                val result = value as Result<*>
                OpenCreditCardMainFragment.Companion
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val step = data1 as OpenCreditCardActualStep
                    val stepName = step.step
                    // Only the step name "credit_card_cancel" closes the flow. Every other step
                    // rebuilds the fragment's state.
                    val isCancel = stepName == "credit_card_cancel"
                    val fragment = target as OpenCreditCardMainFragment
                    if (isCancel) {
                        fragment.requireActivity().finish()
                    } else {
                        // Every per-flow field is cleared before the new step is applied, so
                        // values entered for the previous step cannot leak into the next one.
                        fragment.livingInfo = null
                        fragment.clientNumber = null
                        fragment.productId = null
                        fragment.type = null
                        fragment.deviceInfo = null
                        fragment.files = null
                        fragment.encodedSignature = null
                        fragment.fieldValue = null
                        fragment.source = null
                        fragment.secondarySignature = null
                        fragment.currentStepIndex = 0
                        val forms = fragment.forms
                        // The existing forms list is cleared and refilled in place, so anything
                        // else holding that same list object also sees the new forms.
                        forms.clear()
                        fragment.answers.clear()
                        fragment.requestId = step.orderId
                        fragment.currentScreen = step.step
                        val backStep = step.isBackStep
                        // A null isBackStep turns preview mode off through defaultFlag.
                        fragment.isPreviewMode = backStep ?: defaultFlag
                        fragment.autoWorkTypes = step.auto
                        val form: List<Form>? = step.form
                        // A step with no form leaves the forms list empty after the clear above.
                        if (form != null) {
                            forms.addAll(form)
                        }
                        // The next screen is shown only after the request id, current screen and
                        // forms have all been set.
                        fragment.showNextScreen(true)
                    }
                }
                return Unit
            }
            21 -> {
                val template = value as Template
                (target as PutIbanFragment).fillFromTemplate(template)
                return Unit
            }
            22 -> {
                val result = value as Result<*>
                // Case 22: styles the reduce credit limit screen from the design. Only SUCCESS is
                // handled.
                ReduceCreditLimitFragment.Companion
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val design = data1 as Design
                    val fragment = target as ReduceCreditLimitFragment
                    fragment.design = design
                    val binding = fragment.binding
                    val screens: Screens? = design.screens
                    val creditLimitSetAmount: Screen? = screens?.creditLimitSetAmount
                    val background: String? = creditLimitSetAmount?.background
                    // The card background uses the design's image when one is given, and falls
                    // back to a bundled gradient drawable otherwise.
                    if (background != null) {
                        val backgroundView: ShapeableImageView = binding.ivCardBackground
                        ImageLoader.load(backgroundView, background)
                    } else {
                        binding.ivCardBackground.setBackground(ContextCompat.getDrawable(fragment.requireContext(), com.rebbix.telviro.R.drawable.ic_gradient_gold_card_background))
                    }
                    val screens1: Screens? = design.screens
                    val creditLimitSetAmount1: Screen? = screens1?.creditLimitSetAmount
                    val cardIcon: String? = creditLimitSetAmount1?.cardIcon
                    // The card image follows the same rule: the design's icon if present,
                    // otherwise a bundled card drawable.
                    if (cardIcon != null) {
                        val cardView: AppCompatImageView = binding.ivCard
                        ImageLoader.load(cardView, cardIcon)
                    } else {
                        binding.ivCard.setImageResource(com.rebbix.telviro.R.drawable.ic_card_gold_new_design)
                    }
                    val number = GraphicsUtils.parseButtonColor(design, BankUtils.Companion)
                    if (number != null) {
                        val color = number.toInt()
                        binding.btnConfirmCreditLimit.setBackgroundTintList(ColorStateList.valueOf(color))
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        val radius = buttonCornerRadius.toInt()
                        val button: MaterialButton = binding.btnConfirmCreditLimit
                        val resources = fragment.getResources()
                        button.cornerRadius = MiscUtils.scaleByDensity(resources, radius.toFloat()).toInt()
                    }
                    // The same corner radius also shapes all four corners of the card background.
                    // The card info block radius is applied only when both radii are present.
                    val buttonCornerRadius1 = design.buttonCornerRadius
                    if (buttonCornerRadius1 != null) {
                        val radius = buttonCornerRadius1.toInt()
                        val resources = fragment.getResources()
                        val radiusPx = MiscUtils.scaleByDensity(resources, radius.toFloat())
                        // The model returned by UiHelpers.applyCornerShape is assigned to the
                        // background image, so that image's own shape follows the radius.
                        val shapeModel = UiHelpers.applyCornerShape(radiusPx, radiusPx, binding.cardContainer, radiusPx, radiusPx)
                        binding.ivCardBackground.setShapeAppearanceModel(shapeModel)
                        val cardInfoBlockCornerRadius = design.cardInfoBlockCornerRadius
                        if (cardInfoBlockCornerRadius != null) {
                            val blockRadius = cardInfoBlockCornerRadius.toInt()
                            val resources1 = fragment.getResources()
                            val blockRadiusPx = MiscUtils.scaleByDensity(resources1, blockRadius.toFloat())
                            binding.cardInfoBlock.setRadius(blockRadiusPx)
                        }
                        val button = binding.btnConfirmCreditLimit
                        // The confirm button state is reapplied with false, no third value, and
                        // the design's button color as parsed by BankUtils.
                        fragment.applyButtonState(false, button, null, BankUtils.Companion.parseColorOrNull(design.buttonColor))
                    }
                }
                return Unit
            }
            23 -> {
                val error = value as Result.Error
                (target as HistoryFragment).handleError(error)
                return Unit
            }
            25 -> {
                val result = value as Result<*>
                // Case 25 handles only errors. The error is processed first and the overlay hidden
                // afterwards.
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    val fragment = target as RequisitesFragment
                    fragment.handleError(error)
                    val progress = fragment.binding.loading.flProgress
                    ViewUtils.hide(progress)
                }
                return Unit
            }
            26 -> {
                val intValue = value as Int
                AccountListScreen.Companion
                val fragment = target as AccountListScreen
                // Case 26: the Int is a string resource id. getString throws
                // Resources.NotFoundException for an id that does not exist.
                val string = fragment.getString(intValue)
                val design = fragment.getDesign()
                // The design is read three times. The corner radius ends up both inside DesignInfo
                // and as a separate argument, and all of them are null when there is no design.
                val buttonCornerRadius = design?.buttonCornerRadius
                val design1 = fragment.getDesign()
                val buttonColor = design1?.buttonColor
                val design2 = fragment.getDesign()
                if (design2 != null) {
                    cornerRadius = design2.buttonCornerRadius
                    lastFound = cornerRadius
                }
                val designInfo = DesignInfo(buttonBackgroundColor = buttonColor, buttonCornerRadius = cornerRadius)
                // The dialog's callback runs a NavigationAction built with this fragment and index
                // 24.
                fragment.showErrorDialog(null, null, null, null, designInfo, buttonCornerRadius, string, { NavigationAction(fragment, 24).invoke() })
                return Unit
            }
            27 -> {
                val bundle = value as Bundle
                // Case 27: here the target is the installment data itself, stored in the bundle
                // under "EXTRA_SIGN_INSTALLMENT_DATA".
                bundle.putParcelable("EXTRA_SIGN_INSTALLMENT_DATA", target as SignInstallmentNewFragment.SignInstallmentData)
                return Unit
            }
            28 -> {
                val visible = value as Boolean
                // Case 28: here the target is a view binding. The Boolean sets its overlay
                // visibility directly.
                val progress = (target as SearchBinding).loading.flProgress
                ViewUtils.setVisible(progress, visible)
                return Unit
            }
            else -> {
                // The default branch handles a profile list for TransactionDetailsFragment. It
                // reacts only to SUCCESS.
                val result = value as Result<*>
                TransactionDetailsFragment.Companion
                if (result.status == Result.Status.SUCCESS) {
                    val data1 = result.data!!
                    val list = data1 as List<*>
                    // An empty list changes nothing: messengers are not requested and the profile
                    // is kept.
                    if (!list.isEmpty()) {
                        val fragment = target as TransactionDetailsFragment
                        // Messengers are requested before the profile is replaced with the item
                        // returned by CollectionUtils2.singleItem, cast to Profile.
                        fragment.messengerViewModel.getMessengers()
                        fragment.profile = CollectionUtils2.singleItem(list) as Profile
                    }
                }
                return Unit
            }
        }
    }
}
