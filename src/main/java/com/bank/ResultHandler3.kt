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
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.NewCardPlaceHolder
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
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.favourites.FavouritesFragment
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Callback shared by several screens; [caseIndex] selects which screen's handler runs on [target].
 */
class ResultHandler3(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {

  /**
   * This constructor always selects case 11; the binding argument is accepted but not stored, so
   * only the fragment is used.
   */
  constructor(fragment: MarketingNotificationDetailsFragment, binding: MarketingNotificationBinding) : this(fragment, 11)

  /**
   * Each case casts target and p1 to the types its screen expects, so a mismatched caseIndex or
   * payload throws ClassCastException rather than being ignored. Cases that do not return a value
   * fall through to Unit.
   */
  override fun invoke(p1: Any?): Any? {
    when(caseIndex) {
      1 -> {
        val result = p1 as Result<*>
        if (result.status == Result.Status.SUCCESS) {
          val design = result.data!! as Design
          val fragment = target as HostFragment
          with(fragment.binding) {
            // Tint and corner radius are applied only when the design supplies them, so the button
            // keeps its layout styling otherwise.
            BankUtils.parseColorOrNull(design.buttonColor)?.let { color ->
              btnClose.setBackgroundTintList(ColorStateList.valueOf(color.toInt()))
            }
            design.buttonCornerRadius?.let { radius ->
              btnClose.setCornerRadius(Dimensions.dpToPx(fragment.getResources(), radius.toInt()).toInt())
            }
          }
          with(fragment.binding) {
            // A missing argument or a missing flag counts as false, which hides the back button.
            if (fragment.getArguments()?.getBoolean("EXTRA_IS_BACK_STEP") ?: false) {
              ivBack.setOnClickListener(BackClickListener2(fragment))
            } else {
              Views.gone(ivBack)
            }
            Views.gone(ivClose)
            fragment.getArguments()?.getString("EXTRA_TITLE")?.let { title ->
              tvTitle.setText(title)
            }
            fragment.getArguments()?.getString("EXTRA_IMAGE")?.let { image ->
              ImageLoader.load(ivLogo, image)
            }
            fragment.getArguments()?.getString("EXTRA_DESCRIPTION")?.let { description ->
              tvDescription.setText(description)
            }
            val step: String? = fragment.getArguments()?.getString("EXTRA_STEP")
            with(btnClose) {
              if (step != null) {
                // Only the "cash_canceled" and "cash_waiting_permission" steps get the OK label;
                // any other step, and a missing step, get the check-document label.
                if (step != "cash_canceled" && step != "cash_waiting_permission") {
                  setText(fragment.getString(com.rebbix.telviro.R.string.onboarding_waiting_check_doc_screen_button))
                } else {
                  setText(fragment.getString(ua.telviro.R.string.ok))
                }
              } else {
                setText(fragment.getString(com.rebbix.telviro.R.string.onboarding_waiting_check_doc_screen_button))
              }
              setOnClickListener(FinishActivityClickListener4(fragment))
            }
          }
        }
      }
      4 -> (p1 as Bundle).putParcelable("EXTRA_SCREEN_DESIGN", target as Design)
      5 -> {
        val result = p1 as Result<*>
        with(target as SupportFragment) {
          binding
          // The status checks are independent ifs, and a Result has a single status, so at most
          // one branch runs. An ERROR result must carry a non-null error or the !! throws.
          if (result.status == Result.Status.ERROR) {
            showError(result.error!!)
          }
          if (result.status == Result.Status.LOADING) {
            val data = result.data as GetMainMessenger?
          }
          if (result.status == Result.Status.SUCCESS) {
            val data = result.data!! as GetMainMessenger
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
        if (result.status == Result.Status.LOADING) {
          val data = result.data as Unit?
          Views.visible(fragment.binding.progressLayout.flProgress)
        }
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as Unit
          Views.gone(fragment.binding.progressLayout.flProgress)
          val activity = fragment.requireActivity()
          // The info screen gets the inverse of the current enabled state, which is the state the
          // successful request has just switched to.
          val isEnabled: Boolean = !fragment.isEnabled
          val screen = fragment.screenData
          val design: Design? = fragment.design
          val infoFragment: MadeInUkraineSuccessFragment = MadeInUkraineSuccessFragment()
          infoFragment.setArgs(MadeInUkraineArguments(isEnabled, screen!!, design!!))
          FragmentNavigator.showFragment(activity, infoFragment)
        }
        if (result.status == Result.Status.ERROR) {
          val error = result.error!!
          Views.gone(fragment.binding.progressLayout.flProgress)
          fragment.showError(error)
        }
      }
      10 -> {
        val result = p1 as Result<*>
        val hm = target as MainScreenNewDesignFragment
        if (result.status == Result.Status.LOADING) {
          // While loading, cached data, if present, is shown straight away. The selection and
          // create-PIN logic runs only on SUCCESS.
          val cardsAndAccounts = result.data as CardsAndAccounts?
          cardsAndAccounts?.let {
            with(hm.binding) {
              Views.fadeOut(clCardShimmer)
              Views.fadeIn(vpCards)
              val v = hm.cards
              with(v) {
                clear()
                addAll(it.getAllWithOutFilter())
                add(NewCardPlaceHolder())
              }
              hm.cardsAdapter?.let { cardsAdapter ->
                cardsAdapter.setItems(v, BankUtils.parseColorOrNull(hm.design?.copyAttributesLabelBackgroundColor), BankUtils.parseColorOrNull(hm.design?.copyAttributesLabelTextColor))
              }
            }
          }
        }
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as CardsAndAccounts
          with(hm.binding) {
            Views.fadeOut(clCardShimmer)
            Views.fadeIn(vpCards)
            val v = hm.cards
            // The id of the item under the pager is captured before the list is rebuilt, because
            // after clear() and addAll() the same position may hold a different card or account.
            val id: String? = if (!v.isEmpty()) {
              val item = v.getOrNull(vpCards.currentItem)
              if (item is Card) {
                item.id
              } else if (item is Account) {
                item.id
              } else {
                null
              }
            } else {
              null
            }
            // The list is rebuilt in full and always ends with a NewCardPlaceHolder, so an empty
            // result still leaves one item for the pager.
            v.clear()
            v.addAll(data.getAllWithOutFilter())
            v.add(NewCardPlaceHolder())
            hm.cardsAdapter?.let { cardsAdapter ->
              cardsAdapter.setItems(v, BankUtils.parseColorOrNull(hm.design?.copyAttributesLabelBackgroundColor), BankUtils.parseColorOrNull(hm.design?.copyAttributesLabelTextColor))
            }
            // The indicator is attached after the adapter receives the new items, so it reflects
            // the rebuilt count.
            dotIndicator.attachTo(vpCards)
            val selectedCard = v.getOrNull(vpCards.currentItem)
            if (selectedCard != null && selectedCard is Card) {
              // The plain background is hidden only when it is fully opaque, so a fade already in
              // progress is not cut short.
              if (ivCardBackground.alpha == 1.0f) {
                ivCardBackground.alpha = 0.0f
              }
              ImageLoader.load(ivCardBackgroundSelected, selectedCard.displayedInfo.backgroundImage)
            }
            // On the first successful load the selection comes from getInitialItemId and the
            // restore branch is skipped; the flag is cleared first so later emissions take the
            // else path.
            if (hm.isFirstLoad) {
              hm.isFirstLoad = false
              hm.viewModel.selectedItemId.setValue(hm.getInitialItemId())
            } else {
              if (hm.shouldRestoreSelection || hm.isReturningToScreen) {
                val pendingItemId: String? = hm.mainViewModel.selectedCardGuid
                // A pending id from the view model wins over the previously shown position.
                if (pendingItemId != null) {
                  hm.viewModel.selectedItemId.setValue(pendingItemId)
                } else {
                  val item2 = v.getOrNull(vpCards.currentItem)
                  if (item2 is Card) {
                    // The pager jumps back only when the remembered id differs from the item now
                    // at that position; a null id means nothing was shown before, so the current
                    // position is kept.
                    if (id != item2.id && id != null) {
                      vpCards.setCurrentItem(hm.findPositionById(id), false)
                    }
                  } else if (item2 is Account && id != item2.id && id != null) {
                    vpCards.setCurrentItem(hm.findPositionById(id), false)
                  }
                }
              }
              // The create-PIN screen is launched once: the preference is cleared and
              // isCreatePinShown is set before launching, and only when at least one Card exists.
              // This runs only on loads after the first.
              if (hm.viewModel.preferences.getIsNeedShowCreatePinCardScreen()) {
                val card = data.getAllWithOutFilter().filterIsInstance<Card>().firstOrNull()
                if (card != null && !hm.isCreatePinShown) {
                  hm.viewModel.preferences.setIsNeedShowCreatePinCardScreen(false)
                  hm.isCreatePinShown = true
                  val intent = ChangePinActivity.newIntent(hm.requireContext(), card, true, hm.design)
                  hm.createPinLauncher.launch(intent)
                }
              }
            }
            val cardsState = hm.viewModel.cardsState
            // When cardsState has no value it stays null; otherwise the first element becomes true
            // and the second is kept.
            val newState = cardsState.value?.let { pair ->
              Pair(true, pair.second)
            }
            cardsState.value = newState
          }
        }
      }
      12 -> {
        val result = p1 as Result<*>
        if (result.status == Result.Status.LOADING) {
          val data = result.data as List<*>?
        }
        if (result.status == Result.Status.SUCCESS) {
          val data = result.data!! as List<*>
          val fragment = target as PutIbanPayInfoFragment
          val binding = fragment.binding
          // isHistoryEmpty is set on every successful load, so it matches what is shown: the
          // empty-state image or the list.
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
              fragment.layoutManager = linearLayoutManager
              rvPayHistory.setLayoutManager(linearLayoutManager)
              // A new layout manager and adapter are created on each non-empty success. The
              // adapter receives the data before it is attached.
              val adapter = IbanPaymentInfoAdapter()
              adapter.items = data.filterIsInstance<IbanLastPaymentInfo>()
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
            // Only the first profile in the list is used; an empty list leaves the switches
            // unchanged.
            val profile = data.firstOrNull() as Profile?
            profile?.let {
              val visibleByOtherUsers: Boolean = it.settings.isVisibleByOtherUsers
              with(target as SettingsNewDesignFragment) {
                // Each stored flag is set before its switch is checked, so any listener reacting
                // to the change reads the new value.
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
          fragment.messengers = list
        }
      }
      16 -> (target as TemplatesFragment).onTemplateClick(p1 as Template)
    }
    return Unit
  }
}
