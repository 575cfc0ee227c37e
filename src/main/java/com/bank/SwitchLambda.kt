/*
 * Routes one single-argument callback to one of many screen handlers, chosen by the integer kind
 * fixed at construction. The constructor's target is cast to whatever that kind expects, such as a
 * fragment, a view binding, a navigation controller, a function or a parcelable, and the invoke
 * argument is cast to the value that handler consumes. The handlers cover progress overlays
 * switched by booleans, Result states for loaded cards, signed files and limit changes, navigation
 * options, bundle arguments, an email field and a referral selection summary. A target or argument
 * of the wrong type fails at the cast, only when the callback runs.
 */
package com.bank

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.dao.ProfileDao_Impl
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.rebbix.telviro.R
import java.util.Date
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.cashback.expiration.CashbackExpirationFragment
import ua.telviro.ui.cashback.main.CashBackFragment
import ua.telviro.ui.orders.compose.views.createNotAuthorizedView
import unnamed.UiHelpers.applyCornerShape

/**
 * Single-argument callback that runs one of several handlers, chosen by [kind], on [target].
 */
class SwitchLambda( val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                // The pair carries two epoch-millisecond values. For example, Pair(0L,
                // 86_400_000L) becomes the start and end dates one day apart, in the fragment's
                // dateFormat pattern and time zone.
                val statementsList = p1 as Pair<Long, Long>
                val fragment = target as CardDetailsFragment
                val startDate = fragment.dateFormat.format(Date(statementsList.first))
                val endDate = fragment.dateFormat.format(Date(statementsList.second))
                // With no card loaded, the dates are formatted and then dropped, and no navigation
                // happens.
                fragment.card?.let { card ->
                    fragment.replaceWithLeftAnimation(
                        SendStatementFragment2.newInstance(
                            card.iban,
                            startDate,
                            endDate,
                            fragment,
                            fragment.design
                        )
                    )
                }
            }
            3 -> {
                // True shows the progress overlay and false hides it. Kind 16 does the same on
                // another binding.
                val isShow = p1 as Boolean
                (target as ChangeLimitsBinding).progressLayout.flProgress.setVisible(isShow)
            }

            // This is the only branch that returns something other than Unit. The target must be a
            // no-argument function, which the created view receives.
            10 -> return createNotAuthorizedView(target as () -> Unit, p1 as Context)
            11 -> {
                val screenName = p1 as String
                val emailInput = (target as EmailInputBinding).emailInput
                // There are three cases. With screenName "x", an empty field becomes "@x",
                // "ab@old" becomes "ab@x", and "ab" becomes "ab@x".
                if (emailInput.text.toString().isEmpty()) {
                    emailInput.setText("@$screenName")
                } else if (StringUtils3.containsChar(emailInput.text.toString(), '@', true)) {
                    // The text after the first '@' is replaced by the chosen name and written back
                    // to the field.
                    emailInput.setText(emailInput.text.toString().replaceAfter('@', screenName))
                } else {
                    emailInput.setText("${emailInput.text}@$screenName")
                }
                // Replacing the text resets the cursor, so it is moved to the end of the new text
                // for further typing.
                emailInput.setSelection(emailInput.text.toString().length)
            }
            13 -> {
                (p1 as NavOptionsBuilder).apply {
                    // Popping inclusively up to the graph's start destination clears the whole
                    // back stack. launchSingleTop avoids stacking a second copy of the
                    // destination, and restoreState brings back saved state for it.
                    popUpTo((target as NavHostController).graph.startDestinationId) { inclusive = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            14 -> {
                (p1 as Bundle).putParcelable("EXTRA_NOTIFICATION_DETAILS", target as MarketingNotificationDetails)
            }
            16 -> {
                val waiting = p1 as Boolean
                (target as SelectRecipientBinding).progressLayout.flProgress.setVisible(waiting)
            }
            17 -> {
                val actionState = p1 as Result<CardsAndAccounts?>
                // Only SUCCESS changes anything. LOADING and ERROR are ignored, so no progress or
                // error is shown for this load.
                when (actionState.status) {
                    Result.Status.LOADING -> {
                    }
                    Result.Status.SUCCESS -> {
                        // A SUCCESS result must carry data, or the !! throws a
                        // NullPointerException inside the callback.
                        val cards = actionState.data!!
                        (target as SelectSenderFragment).senderItems.addAll(cards.getAllWithOutFilter())
                    }
                    Result.Status.ERROR -> {
                    }
                    else -> {}
                }
            }
            18 -> {
                val apiResponse = p1 as Result<FilesDomain?>
                val fragment = target as PdfDocsListFragment
                // Each successful file is signed and queued. LOADING is ignored, and the progress
                // view stays visible on success.
                if (apiResponse.status == Result.Status.SUCCESS) {
                    val file = apiResponse.data!!
                    try {
                        // The file's bytes are signed with the fragment's certificate and private
                        // key. The fragment must have both set before this result arrives.
                        val sBytes = SignatureUtils.sign(
                            file.tempFileName?.readBytes(),
                            fragment.certificate,
                            fragment.privateKey
                        )

                        // NO_WRAP keeps the Base64 signature on one line with no line breaks.
                        val signature = Base64.encodeToString(sBytes, Base64.NO_WRAP)

                        // The stored entry copies the file's metadata and adds the encoded
                        // signature.
                        fragment.files.add(
                            FilesData(file.title, file.url, signature, file.type, file.contractID, file.tariffId)
                        )
                    } catch (
                        e: Exception
                    ) {
                        // On a signing failure the fragment is marked, so the hand-on shows the
                        // error instead of sending; the progress view is not hidden here.
                        fragment.isLoaded = true
                    }
                }
                if (apiResponse.status == Result.Status.ERROR) {
                    val error = apiResponse.error!!
                    // On an error, the progress view is hidden before the error is shown.
                    fragment.binding.layoutProgress.flProgress.hide()
                    fragment.showError(error)
                }
            }
            21 -> {
                val actionState = p1 as Result<Unit?>
                val fragment = target as RedistributeLimitsFragment
                when (actionState.status) {
                    Result.Status.LOADING -> {
                        actionState.data
                        // While the limit change is pending, the progress overlay covers the
                        // screen.
                        fragment.binding.progressLayout.flProgress.show()
                    }
                    Result.Status.SUCCESS -> {
                        actionState.data!!
                        fragment.binding.progressLayout.flProgress.hide()
                        // The success dialog is built from a freshly inflated binding, using the
                        // fragment's context, and shown over the screen with a top animation.
                        val dialogBinding = ReferralSuccessBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                        fragment.replaceWithTopAnimation(BindingDialogFragment(
                            dialogBinding,
                            R.layout.dialog_success_limits_change,
                            ReferralSuccessBinder(fragment),
                            CloseErrorAction(fragment, 16)
                        ))
                    }
                    Result.Status.ERROR -> {
                        val error = actionState.error!!
                        // Unlike the success path, the error is shown before the progress overlay
                        // is hidden.
                        fragment.showError(error)
                        fragment.binding.progressLayout.flProgress.hide()
                    }
                    else -> {}
                }
            }
            22 -> {
                val fragment = target as HistoryFragment
                // Only contacts the user has checked count. If the adapter is null, contactList
                // stays null, and neither searchQuery nor any view changes.
                val contactList = fragment.adapter?.currentList
                    ?.filterIsInstance<P2pItem.Contact>()
                    ?.filter { it.isReferralChecked }
                contactList?.let { list ->
                    fragment.searchQuery =
                        list.map { it.phone }.joinToString(
                            separator = ","
                        )
                }
                fragment.binding.apply {
                    if (contactList != null) {
                        // An empty selection clears the summary text and hides the button block.
                        if (contactList.isNotEmpty()) {
                            llButtonBlock.show()
                            // The summary combines the plural form of the count with the total
                            // bonus. With three contacts, the plural is chosen for 3 and the
                            // amount is bonusAmount times 3.
                            val selectedFriends = fragment.getString(
                                R.string.count_selected_friends,
                                fragment.requireContext().resources.getQuantityString(R.plurals.count_referral_friends, contactList.size, contactList.size),
                                fragment.bonusAmount
                                    .times(contactList.size)
                                    .formatAmount(false))
                            tvCountSelectedContacts.text = selectedFriends
                            val textSelected = tvCountSelectedContacts.text.toString()
                            val baseColor = fragment.getDesign()?.baseColor
                            // The design's base color is used when it parses. Otherwise a fixed
                            // green resource is used.
                            val colorBase = BankUtils.parseColorOrNull(baseColor)
                                ?: ContextCompat.getColor(fragment.requireContext(), R.color.green_new_design)
                            // The plain text is set first, so a failure while adding spans still
                            // leaves a readable summary.
                            try {
                                val spannableString = SpannableString(textSelected).apply {
                                    // The first span colors the text from the start over a length
                                    // of the text before the first 'д'.
                                    setSpan(
                                        ForegroundColorSpan(colorBase),
                                        0,
                                        StringUtils3.substringBefore(textSelected, 'д').length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }.run {
                                    // The span range is computed from the result of the first
                                    // step. If the text is 20 characters long and the part after
                                    // '=' is 5, the tail span runs from 15 to 20.
                                    SpannableString(this).apply {
                                        // The second span colors the tail whose length is given by
                                        // the text after the first '='.
                                        setSpan(
                                            ForegroundColorSpan(colorBase),
                                            this.toString().length - StringUtils3.substringAfter('=', this.toString()).length,
                                            this.toString().length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // The spanned copy replaces the plain text only when both span
                                // ranges were valid.
                                tvCountSelectedContacts.text = spannableString
                            } catch (e: Exception) {
                                // the plain text stays without highlighting
                            }
                        } else {
                            tvCountSelectedContacts.text = ""
                            llButtonBlock.hide()
                        }
                    }
                }
            }
        }
        // Branches that do not return their own value, and kinds without a branch, fall through to
        // here, so the callback yields Unit for every side-effect-only kind.
        return Unit
    }
}
