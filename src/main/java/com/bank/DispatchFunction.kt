/*
 * Packs several unrelated one-argument callbacks into one function object: the class keeps a
 * receiver and an integer case, and invoke picks a branch by that case and reads its argument the
 * way that branch needs. The branches repaint the auth window background, switch a confirm button
 * between its enabled and disabled look, route a tapped product from the more-products list to a
 * screen, view-model job or URL, fill an input field, put a design into a bundle, go back from
 * settings and append a string to a list. Nothing is kept between calls except the two constructor
 * values, so one instance can be invoked many times. The receiver's type must match the case
 * chosen at construction, because each branch casts it.
 */
package com.bank

import unnamed.UiHelpers
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.android.material.shape.ShapeAppearanceModel
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentActivity
import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import java.util.HashMap
import java.util.concurrent.Callable

/** A single-argument callback whose behaviour is chosen by [caseIndex]; [target] is the captured receiver. */
class DispatchFunction(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
  // Always builds the more-products handler; the binding argument is not kept.
  constructor(frag: MoreProductsFragment, kg: FragmentMoreProductsBinding) : this(frag, 12)

  /**
   * Dispatches on caseIndex; each branch casts target and p to the types that case expects, so a
   * mismatched pairing fails with ClassCastException at the cast, not later. Any index not listed
   * returns Unit.
   */
  override fun invoke(p: Any?): Any? {
    // Every listed branch returns Unit, so callers get no value back from any case.
    when (caseIndex) {
      1 -> {
        val window = (target as AuthActivity).window
        // The check compares navigationBarColor with the resolved white color value, so the white
        // background is set only when the bar is not already white.
        if (window.navigationBarColor != ContextCompat.getColor(target as AuthActivity, ua.telviro.R.color.white)) {
          // The resource passed is a color, so the window background becomes a flat white fill
          // behind the content.
          window.setBackgroundDrawableResource(ua.telviro.R.color.white)
        }
        return Unit
      }
      10 -> {
        // p must be a non-null Boolean; a null argument fails this cast with an exception rather
        // than counting as false.
        val enabled = p as Boolean
        val fragment = target as ExpectedCreditLimitFragment
        val binding = fragment.binding
        // The enabled state and the colors are set in the same call, so the button's look follows
        // whether it accepts taps.
        binding.btnConfirm.isEnabled = enabled
        val button = binding.btnConfirm
        if (enabled) {
          button.setTextColor(ContextCompat.getColor(fragment.requireContext(), ua.telviro.R.color.white))
          button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(fragment.requireContext(), com.rebbix.telviro.R.color.black_text_color_title),
          )
          // Only the enabled path clears the error text; a false call leaves any shown message in
          // place, so an error set before disabling stays visible.
          binding.tvError.text = ""
        } else {
          // The disabled look is grey text on a grey tint; requireContext throws if the fragment
          // is no longer attached when the callback runs.
          button.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), com.rebbix.telviro.R.color.grey_text_color_description),
          )
          button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(fragment.requireContext(), com.rebbix.telviro.R.color.background_grey),
          )
        }
        return Unit
      }
      12 -> {
        // The product is stored on the fragment before routing, so the fragment holds the last
        // tapped item even when the action turns out to do nothing.
        val product = p as MoreProduct
        val fragment = target as MoreProductsFragment
        fragment.selectedProduct = product
        // The product's action picks the route: an in-app screen, its click URL in an outside app,
        // or nothing.
        when (product.getAction()) {
          ButtonAction.OPEN_SCREEN -> {
            val openScreen = product.getOpenScreen()
            // The seven screens in this list are not opened here; they reach the final else, which
            // forwards the screen as a shared navigation event and closes the activity.
            if (openScreen != OpenScreen.OpenCards &&
              openScreen !is OpenScreen.Loyalty &&
              openScreen != OpenScreen.OpenMadeInUkraineCard &&
              openScreen != OpenScreen.OpenDiyaBooksCard &&
              openScreen != OpenScreen.OpenDiyaVeteranSportCard &&
              openScreen != OpenScreen.OpenDiyaRbo &&
              openScreen != OpenScreen.OpenMore
            ) {
              // The new-card job runs on the products view model's scope, so it is cancelled with
              // the view model rather than the fragment; this branch does not finish the activity.
              if (openScreen is OpenScreen.OpenNewCard) {
                val viewModel = fragment.productsViewModel
                viewModel.viewModelScope.launch(block = OpenNewCardJob(viewModel, null))
              } else if (openScreen is OpenScreen.StartInstalment) {
                // For example, isNeed true with a button named changeCreditLimitUp opens
                // re-identification with its warning screen, while isNeed false, a null profile or
                // no credit-limit button launches the credits job instead.
                val reIdentification = fragment.profile?.reIdentification
                // Re-identification is required only when it offers a credit limit change button.
                val needsReIdentification = reIdentification != null && reIdentification.isNeed &&
                  (
                    fragment.profile?.reIdentification?.buttons
                      ?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                      fragment.profile?.reIdentification?.buttons
                        ?.firstOrNull { it.name == "changeCreditLimitUp" } != null
                    )
                if (needsReIdentification) {
                  val context = fragment.requireContext()
                  val warningScreen = fragment.profile?.reIdentification?.warningScreen
                  fragment.startActivity(ReIdentificationActivity.newIntent(context, warningScreen))
                } else {
                  val viewModel = fragment.productsViewModel
                  viewModel.viewModelScope.launch(block = OpenCreditsJob(viewModel, null))
                }
              } else if (openScreen is OpenScreen.OpenCashCredit) {
                // The screen's cash-credit view model asks for the current step; a null email is
                // passed on as it is.
                val email = fragment.profile?.contactData?.email
                // Unlike the neighbouring branches, this one neither starts an activity nor
                // finishes the host, so the fragment stays on screen while the request runs.
                fragment.filterViewModel.requestCashCredit(email)
              } else if (openScreen != OpenScreen.OpenCredits && openScreen != OpenScreen.RedistributeLimits) {
                if (openScreen is OpenScreen.OpenExchange) {
                  val context = fragment.requireContext()
                  fragment.startActivity(ExchangeActivity.newIntent(context, null))
                  // Finishing the host after startActivity closes the more-products screen so Back
                  // does not return to it; most branches below repeat this pattern.
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenDeposits) {
                  val context = fragment.requireContext()
                  fragment.startActivity(OpenedDepositsListActivity.newIntent(context))
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenSupport) {
                  val context = fragment.requireContext()
                  fragment.startActivity(SupportActivity.newIntent(context))
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenSupportBranches) {
                  val context = fragment.requireContext()
                  fragment.startActivity(
                    BranchesAndAtmsActivity.newIntent(context, false, true),
                  )
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenReIdentification) {
                  val context = fragment.requireContext()
                  fragment.startActivity(ReIdentificationActivity.newIntent(context, null))
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenCardsAndUpDateProfile) {
                  // No activity is started here: the event is posted on the products view model's
                  // navigation stream, then this activity closes.
                  fragment.productsViewModel.putNavigationEvent(SharedEvent.UpDateProfileEvent())
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenScreenSign) {
                  val context = fragment.requireContext()
                  val needEmail = openScreen.isNeedEmail
                  val screenIssue = openScreen.screenIssue
                  val agreementId = openScreen.agreementId
                  // The email flag, issue screen and agreement id all come from the OpenScreenSign
                  // value, so the sign screen gets the agreement set in the product's
                  // configuration.
                  fragment.startActivity(SignRemoteDocumentActivity.newIntent(context, needEmail, screenIssue, agreementId))
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenReferral) {
                  val context = fragment.requireContext()
                  fragment.startActivity(ReferralActivity.newIntent(context))
                  fragment.requireActivity().finish()
                } else if (openScreen is OpenScreen.OpenScreenWithParameters) {
                  // The nested screen chooses the action, while the outer value carries its data,
                  // such as the phone number, card GUID, tariff code or account id.
                  val needOpenScreen = openScreen.needOpenScreen
                  if (needOpenScreen == OpenScreen.OpenToPopUpMobile) {
                    val reIdentification = fragment.profile?.reIdentification
                    // Same gate as for instalments but keyed on the toPopUpMobile button: isNeed
                    // true with that button opens re-identification, otherwise top-up opens with
                    // the configured phone number; the activity closes either way.
                    if (reIdentification != null && reIdentification.isNeed &&
                      fragment.profile?.reIdentification?.buttons
                        ?.firstOrNull { it.name == "toPopUpMobile" } != null
                    ) {
                      val context = fragment.requireContext()
                      val warningScreen = fragment.profile?.reIdentification?.warningScreen
                      fragment.startActivity(ReIdentificationActivity.newIntent(context, warningScreen))
                    } else {
                      val context = fragment.requireContext()
                      val phoneNumber = openScreen.phoneNumber
                      fragment.startActivity(TopUpPhoneActivity.newIntent(context, phoneNumber))
                    }
                    fragment.requireActivity().finish()
                  } else if (needOpenScreen == OpenScreen.OpenCommunalPayment) {
                    val reIdentification = fragment.profile?.reIdentification
                    // Keyed on the comunalPay button; without it the other-pay screen opens with
                    // true passed to its factory, and the activity closes on both paths.
                    if (reIdentification != null && reIdentification.isNeed &&
                      fragment.profile?.reIdentification?.buttons
                        ?.firstOrNull { it.name == "comunalPay" } != null
                    ) {
                      val context = fragment.requireContext()
                      val warningScreen = fragment.profile?.reIdentification?.warningScreen
                      fragment.startActivity(ReIdentificationActivity.newIntent(context, warningScreen))
                    } else {
                      val context = fragment.requireContext()
                      fragment.startActivity(OtherPayActivity.newIntent(context, true))
                    }
                    fragment.requireActivity().finish()
                  } else if (needOpenScreen == OpenScreen.OpenToPup) {
                    // With a card GUID the top-up job runs at once; without one the item is looked
                    // up by cardOrAccountId, and neither path finishes the activity.
                    val cardGuId = openScreen.cardGuId
                    if (cardGuId != null) {
                      val viewModel = fragment.productsViewModel
                      viewModel.viewModelScope.launch(block = OpenTopUpJob(viewModel, cardGuId, null))
                    } else {
                      fragment.productsViewModel.getP2PItemById(openScreen.cardOrAccountId)
                    }
                  } else if (needOpenScreen == OpenScreen.OpenNewCard) {
                    // Tariff code and amount are stored on the fragment before the job launches;
                    // the plain OpenNewCard branch above does not set them, so earlier values stay
                    // there.
                    fragment.tariffModelCode = openScreen.tariffModelCode
                    fragment.amount = openScreen.amount
                    val viewModel = fragment.productsViewModel
                    viewModel.viewModelScope.launch(block = OpenNewCardJob(viewModel, null))
                  } else {
                    // Any other nested screen falls back to looking up the card or account by its
                    // id.
                    fragment.productsViewModel.getP2PItemById(openScreen.cardOrAccountId)
                  }
                } else if (openScreen is OpenScreen.OpenDepositCalculator) {
                  // A non-empty product id wins over configRef and opens the deposit screen with a
                  // one-item list holding just that id; when both are empty nothing happens and
                  // the activity stays open.
                  if (openScreen.depositProductId.length > 0) {
                    val context = fragment.requireContext()
                    val depositProductId = openScreen.depositProductId
                    fragment.startActivity(
                      OpeningNewDepositActivity.newIntent(
                        context,
                        listOf(
                          DepositsProductsDomain(productID = depositProductId),
                        ),
                        product.marketingName,
                        fragment.design,
                      ),
                    )
                    fragment.requireActivity().finish()
                  } else if (openScreen.configRef.length > 0) {
                    val context = fragment.requireContext()
                    val design = fragment.design
                    val configRef = openScreen.configRef
                    fragment.startActivity(
                      OpeningNewDepositActivity.newIntent(
                        context,
                        depositMarketingName = product.marketingName,
                        design = design,
                        configRef = configRef,
                      ),
                    )
                    fragment.requireActivity().finish()
                  }
                }
              } else {
                val viewModel = fragment.productsViewModel
                viewModel.viewModelScope.launch(block = OpenCreditsJob(viewModel, null))
              }
            } else {
              // The excluded screens are forwarded unchanged as a marketing navigation event, and
              // the activity closes so whatever observes that event can open the screen.
              fragment.productsViewModel.putNavigationEvent(
                SharedEvent.MarketingNotificationNavigationEvent(openScreen),
              )
              fragment.requireActivity().finish()
            }
          }
          ButtonAction.OPEN_URL -> {
            // The literal is the standard ACTION_VIEW action, so any installed app registered for
            // the URL's scheme may open it; the activity is not finished on this path.
            val intent = Intent("android.intent.action.VIEW")
            // clickUrl is parsed without validation; if no installed app handles the VIEW intent,
            // the tap is ignored.
            intent.data = Uri.parse(product.clickUrl)
            try {
              fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
          }
          // The tap only records the product as selected.
          ButtonAction.ACTION_NOT_FOUND -> {}
        }
        return Unit
      }
      18 -> {
        // p must be a non-null String; focus is requested before the text is set, so the field
        // already has focus when the new text arrives.
        val text = p as String
        val binding = target as AutoCompleteInputBinding
        binding.actvInput.requestFocus()
        binding.actvInput.setText(text.toString())
        return Unit
      }
      21 -> {
        val bundle = p as Bundle
        // The design goes into the bundle the caller passes in, not a new one, and any earlier
        // entry under this key is replaced.
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", target as Design)
        return Unit
      }
      // Leaving settings goes through the host activity's own back handling, so whatever that
      // activity does on back applies here too.
      22 -> {
        (target as SettingsNewDesignFragment).requireActivity().onBackPressed()
        return Unit
      }
      // The target list is changed in place; add appends at the end, so order and duplicates are
      // kept.
      24 -> {
        (target as ArrayList<String>).add(p as String)
        return Unit
      }
    }
    return Unit
  }
}
