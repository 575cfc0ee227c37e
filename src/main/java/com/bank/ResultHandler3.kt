/*
 * Routes one callback value to one of several screen handlers, chosen by caseIndex, and applies it
 * to the object held in target. Six of the cases take a Result and branch on its status (loading,
 * success or error) to update the target's views or fields. Case 4 instead writes a Design into a
 * Bundle, case 11 hands off to MultiCallbackHandler, and case 16 forwards a Template click. Each
 * case casts target to its own screen type, so target and caseIndex must be paired correctly at
 * construction, or invoke fails with a ClassCastException.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineSuccessFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.bank.domain.model.transaction.TransactionDomainData
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.favourites.FavouritesFragment
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Callback shared by several screens; [caseIndex] selects which screen's handler runs on [target].
 */
class ResultHandler3(val target: Any?, val caseIndex: Int) : (Any?) -> Any?, ContextCallback {

  /**
   * Fixes caseIndex at 11, with the fragment as target; the binding argument is not kept.
   */
  constructor(fragment: MarketingNotificationDetailsFragment, binding: MarketingNotificationBinding) : this(fragment, 11)

  /**
   * The value returned is always Unit, whatever the case; a caseIndex outside the listed values
   * does nothing.
   */
  override fun invoke(p1: Any?): Any? {
    when(caseIndex) {
      1 -> {
        // p1 must be a Result here; any other type throws on the cast.
        val result = p1 as Result<*>
        if (result.status == Result.Status.SUCCESS) {
          // A success whose data is null throws here.
          val design = result.data!! as Design
          val fragment = target as WaitingFinishFragment
          with(fragment.binding) {
            // The button tint changes only when the parsed color is non-null; otherwise the
            // layout's own tint stays.
            BankUtils.parseColorOrNull(design.buttonColor)?.let { color ->
              btnClose.setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
            }
            // The radius is converted through Dimensions.dpToPx with the fragment's resources
            // before it is applied, so the design value is treated as dp.
            design.buttonCornerRadius?.let { radius ->
              btnClose.setCornerRadius(Dimensions.dpToPx(fragment.getResources(), radius.toInt()).toInt())
            }
          }
          with(fragment.binding) {
            // Missing arguments and a missing flag both count as false, which hides the back
            // arrow.
            if (fragment.getArguments()?.getBoolean("EXTRA_IS_BACK_STEP") ?: false) {
              ivBack.setOnClickListener(BackClickListener2(fragment))
            } else {
              Views.gone(ivBack)
            }
            Views.gone(ivClose)
            // Title, image and description are each applied only when their argument is present,
            // so absent keys leave the layout defaults.
            fragment.getArguments()?.getString("EXTRA_TITLE")?.let { title ->
              tvTitle.setText(title)
            }
            fragment.getArguments()?.getString("EXTRA_IMAGE")?.let { image ->
              ImageLoader.load(ivLogo, image)
            }
            fragment.getArguments()?.getString("EXTRA_DESCRIPTION")?.let { description ->
              tvDescription.setText(description)
            }
            // Worked cases: a step of "cash_canceled" or "cash_waiting_permission" gives the
            // button the ok text; any other step, such as "cash_approved", or no step at all gives
            // the waiting-check-doc text.
            val step: String? = fragment.getArguments()?.getString("EXTRA_STEP")
            with(btnClose) {
              if (step != null) {
                if (step != "cash_canceled" && step != "cash_waiting_permission") {
                  setText(fragment.getString(com.rebbix.telviro.R.string.onboarding_waiting_check_doc_screen_button))
                } else {
                  setText(fragment.getString(ua.telviro.R.string.ok))
                }
              } else {
                setText(fragment.getString(com.rebbix.telviro.R.string.onboarding_waiting_check_doc_screen_button))
              }
              // The finish listener is attached whichever text was chosen.
              setOnClickListener(FinishActivityClickListener4(fragment))
            }
          }
        }
      }
      // Stores the Design held in target into the Bundle passed as p1 under EXTRA_SCREEN_DESIGN.
      4 -> (p1 as Bundle).putParcelable("EXTRA_SCREEN_DESIGN", target as Design)
      5 -> {
        val result = p1 as Result<*>
        with(target as SupportFragment) {
          binding
          if (result.status == Result.Status.ERROR) {
            // An error result without an error object throws here.
            showError(result.error!!)
          }
          if (result.status == Result.Status.LOADING) {
            val data = result.data as GetMainMessenger?
          }
          if (result.status == Result.Status.SUCCESS) {
            val data = result.data!! as GetMainMessenger
            // The profile and messengers are read when the success arrives and handed to the
            // listener as they are at that moment.
            val mainChannel = data.mainChannel
            val currentProfile = profile
            val currentMessengers = messengers
            binding.ivSupportLogo.setOnClickListener(
              SupportChannelClickListener2(mainChannel, currentProfile, currentMessengers, this)
            )
          }
        }
      }
      9 -> {
        val result = p1 as Result<*>
        val fragment = target as MadeInUkraineFragment
        // The progress overlay is shown on loading and hidden again on both success and error.
        if (result.status == Result.Status.LOADING) {
          val data = result.data as Unit?
          Views.visible(fragment.binding.progressLayout.flProgress)
        }
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as Unit
          Views.gone(fragment.binding.progressLayout.flProgress)
          val activity = fragment.requireActivity()
          // The success screen receives the opposite of the fragment's current flag. For example,
          // isEnabled true is passed as false.
          val isEnabled: Boolean = !fragment.isEnabled
          val screen = fragment.screenData
          val design: Design? = fragment.design
          val infoFragment: MadeInUkraineSuccessFragment = MadeInUkraineSuccessFragment()
          // Both screenData and design must be set on the fragment before success arrives; either
          // one being null throws here.
          infoFragment.setArgs(MadeInUkraineArguments(isEnabled, screen!!, design!!))
          FragmentNavigator.showFragment(activity, infoFragment)
        }
        if (result.status == Result.Status.ERROR) {
          val error = result.error!!
          Views.gone(fragment.binding.progressLayout.flProgress)
          fragment.showError(error)
        }
      }
      // The marketing message's card or account to pay from (P2pItem.Payment), handled as the
      // screen's own p2pPayment observer handles it.
      11 -> MultiCallbackHandler(target, 11)(p1)
      // Loads the IBAN payment history into PutIbanPayInfoFragment and switches between the list
      // and the empty-state image.
      12 -> {
        val result = p1 as Result<*>
        if (result.status == Result.Status.LOADING) {
          val data = result.data as List<*>?
        }
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as List<*>
          val fragment = target as PutIbanPayInfoFragment
          val binding = fragment.binding
          // The fragment records whether the history is empty, so it can be read outside this
          // callback.
          fragment.isHistoryEmpty = data.isEmpty()
          if (data.isEmpty()) {
            with(binding) {
              Views.gone(rvPayHistory)
              Views.visible(ivEmptyState)
            }
          } else {
            with(binding) {
              Views.gone(ivEmptyState)
              Views.visible(rvPayHistory)
              val context = fragment.requireContext()
              val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
              // The fragment keeps a reference to the same layout manager that the RecyclerView
              // uses.
              fragment.layoutManager = linearLayoutManager
              rvPayHistory.setLayoutManager(linearLayoutManager)
              // A new layout manager and adapter are created on each non-empty success. The
              // adapter receives the data before it is attached.
              val adapter = IbanPaymentInfoAdapter()
              // Elements that are not IbanLastPaymentInfo are dropped. A list of three where one
              // has another type shows two rows.
              adapter.items = data.filterIsInstance<IbanLastPaymentInfo>()
              // Row clicks go back into the fragment through MultiCallbackHandler case 15.
              adapter.listener = MultiCallbackHandler(fragment, 15)
              fragment.paymentInfoAdapter = adapter
              rvPayHistory.setAdapter(adapter)
            }
          }
        }
        if (result.status == Result.Status.ERROR) {
          result.error!!
        }
      }
      14 -> {
        val result = p1 as Result<*>
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as List<*>
          if (!data.isEmpty()) {
            // Only the first profile is used; an empty list or a null first element leaves the
            // switches unchanged.
            val profile = data.firstOrNull() as Profile?
            profile?.let {
              val visibleByOtherUsers: Boolean = it.settings.isVisibleByOtherUsers
              with(target as SettingsNewDesignFragment) {
                // Each fragment field is set before its switch, so the stored setting and the
                // shown switch state match.
                settingShareAccountSwitch = visibleByOtherUsers
                binding.switchShareAccount.setChecked(settingShareAccountSwitch)
                settingPushSwitch = it.settings.isPush
                binding.switchPush.setChecked(settingPushSwitch)
              }
            }
          }
        }
      }
      15 -> {
        val result = p1 as Result<*>
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as GetListMessenger
          val list = data.list
          val fragment = target as OpenCreditCardSwitchFormFragment
          // Only a success replaces the fragment's messenger list; loading and error results leave
          // it as it was.
          fragment.messengers = list
        }
      }
      // p1 must be a Template; the click is passed to the main screen's own handler.
      16 -> (target as MainScreenNewDesignFragment).onTemplateClick(p1 as Template)
    }
    return Unit
  }
}
