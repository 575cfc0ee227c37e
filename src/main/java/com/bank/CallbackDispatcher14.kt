package com.bank

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.OpenNewCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.domain.model.MaintenanceWorkError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.triffs.TariffInfo
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.google.android.material.datepicker.MaterialDatePicker
import com.rebbix.telviro.R
import java.nio.charset.StandardCharsets

/**
 * Single-argument callback that forwards its argument to the handler selected by [caseIndex].
 */
public class CallbackDispatcher14(private val target: Any?, private val caseIndex: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                (target as TabsPagerBinding).viewPager.setCurrentItem(p1 as Int, true)
                return Unit
            }
            3 -> {
                val result = p1 as Result<*>
                val fragment = target as CardDetailsFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.layoutProgress.flProgress.show()
                }
                // The three status checks are independent ifs. A result triggers only the branch
                // matching its status.
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data as MadeInUkraineScreen
                    fragment.binding.layoutProgress.flProgress.hide()
                    val context = fragment.requireContext()
                    val plasticId = fragment.card?.id
                    val isEnabled = fragment.card?.settings?.isMadeInUkraine == true
                    val intent = Intent(context, MadeInUkraineActivity::class.java)
                    // The account number extra is deliberately written as null, so the key exists
                    // without a value.
                    intent.putExtra("EXTRA_ACCOUNT_NUM", null as String?)
                    intent.putExtra("EXTRA_PLASTIC_ID", plasticId)
                    intent.putExtra("EXTRA_IS_ENABLED", isEnabled)
                    intent.putExtra("EXTRA_SCREEN_DATA", screen)
                    fragment.activityLauncher.launch(intent)
                }
                if (result.status == Result.Status.ERROR) {
                    // ERROR results are expected to carry an error. A null error throws here,
                    // before the progress overlay is hidden.
                    val error = result.error!!
                    fragment.showError(error)
                    fragment.binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            4 -> {
                val fragment = target as CardSkinsFragment
                fragment.isActive = p1 as Boolean
                val card = fragment.requireArguments().getParcelable<Card>("EXTRA_CARD")
                if (card != null) {
                    val binding = fragment.binding
                    val style = CardStyle(
                        null,
                        card.displayedInfo.backgroundTextColor,
                        card.displayedInfo.isDebitBlur,
                        card.displayedInfo.debitBlurColor,
                        card.displayedInfo.isCreditBlur,
                        card.displayedInfo.creditBlurColor,
                        card.displayedInfo.background,
                        false,
                        ""
                    )
                    binding.tvBalanceCard.setAmount(
                        card.balances.amount,
                        card.displayedInfo.currencySymbol,
                        card.displayedInfo.isShowCoins
                    )
                    binding.tvCardName.text = card.displayedInfo.title
                    // Shows only the last four characters of the masked number, prefixed by an
                    // asterisk. A shorter value is shown whole.
                    binding.tvCardNum.text = "*" + card.displayedInfo.maskedNumber.takeLast(4)
                    if (card.settings.isCredit) {
                        binding.tvCreditLimitTitle.text =
                            fragment.getString(R.string.card_skins_new_design_screen_used_credit_limit_text)
                        val creditLimit = card.balances.creditLimit.toDouble()
                            .formatAmount(card.displayedInfo.isShowCoins)
                        // Formats the used and total credit limits with the same coin setting as
                        // the balance, followed by the currency symbol.
                        binding.tvUsedCreditLimitValue.text = card.balances.creditUsed.toDouble()
                            .formatAmount(card.displayedInfo.isShowCoins) +
                            " \u0437 " + creditLimit + " " + card.displayedInfo.currencySymbol
                    } else {
                        binding.llCreditLimitInfo.hide()
                    }
                    // Prefers the small provider logo and falls back to providerLogo when it is an
                    // empty string.
                    if (card.displayedInfo.eSupportSmallProviderLogo.length > 0) {
                        binding.ivCardType.loadImage(card.displayedInfo.eSupportSmallProviderLogo)
                    } else {
                        binding.ivCardType.loadImage(card.displayedInfo.providerLogo)
                    }
                    fragment.applyCardStyle(style)
                    // Skins are requested after the style is applied, once per invocation with a
                    // card.
                    fragment.viewModel.loadSkins(card.id)
                }
                return Unit
            }
            5 -> {
                val result = p1 as Result<*>
                val fragment = target as ItemsListFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.render(ItemsListFragment.ScreenState.Loading())
                }
                if (result.status == Result.Status.SUCCESS) {
                    val list = result.data as List<*>
                    // An empty success list renders the Empty state instead of an empty Content
                    // state.
                    fragment.render(
                        if (list.isEmpty()) ItemsListFragment.ScreenState.Empty(0)
                        else ItemsListFragment.ScreenState.Content(list)
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.render(ItemsListFragment.ScreenState.Error(error))
                }
                return Unit
            }
            6 -> {
                val result = p1 as Result<*>
                val fragment = target as CashbackFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data as CashbackInfoScreen
                    fragment.binding.layoutProgress.flProgress.hide()
                    val dialog = CashbackInfoDialog.newInstance(fragment.design, screen)
                    fragment.showDialog(dialog)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.binding.layoutProgress.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            7 -> {
                (p1 as Bundle).putParcelable("EXTRA_CARD", target as Card?)
                return Unit
            }
            9 -> {
                (p1 as Bundle).putParcelable("EXTRA_MARKETING_INFO", target as CreditMarketingInfo?)
                return Unit
            }
            10 -> {
                val fragment = DepositDesignFragment.newInstance(p1 as Design?)
                (target as DepositServiceActivity).showFragment(fragment)
                return Unit
            }
            12 -> {
                (target as CodeInputFragment).updateButtonState()
                return Unit
            }
            13 -> {
                val code = p1 as String
                val fragment = target as OtpFragment
                // The shown code is padded with zeros up to four characters; only the typed part is highlighted.
                var paddedCode = code
                // Pads with trailing zeros so the field always shows four characters. For example,
                // "27" becomes "2700", and only the first two characters get the dark colour.
                while (paddedCode.length < 4) {
                    paddedCode += "0"
                }
                val context = fragment.context
                // The fragment may already be detached when the callback runs. In that case the
                // text is not updated, but the digit check below still runs.
                if (context != null) {
                    val text = SpannableString(paddedCode)
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_text_color_title)),
                        0,
                        code.length,
                        33
                    )
                    fragment.binding.tvCode.text = text
                }
                // Counts only digit characters, so a four-character input containing a non-digit
                // does not trigger confirmation. The unpadded code is the one submitted.
                if (code.filter { it.isDigit() }.length == 4) {
                    fragment.viewModel.confirmOtp(code)
                }
                return Unit
            }
            // Handles the profile load. The product and group lists are built at most once per
            // fragment, guarded by isProductsShown.
            14 -> {
                val result = p1 as Result<*>
                val fragment = target as MoreProductsFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data as List<*>
                    fragment.binding.layoutProgress.flProgress.hide()
                    if (profiles.isNotEmpty()) {
                        fragment.profile = profiles.firstOrNull() as Profile?
                        if (!fragment.hasLoaded) {
                            fragment.hasLoaded = true
                            if (fragment.moreProducts.isNotEmpty()) {
                                val binding = fragment.binding
                                val productsAdapter = MoreProductsAdapter().apply { onProductClick = { product -> DispatchFunction(fragment, 12)(product) } }
                                fragment.productsAdapter = productsAdapter
                                binding.rvProducts.adapter = productsAdapter
                                fragment.productsAdapter?.items = fragment.moreProducts
                                val groupsAdapter = ProductGroupsAdapter { group -> fragment.onGroupSelected(group) }
                                fragment.groupsAdapter = groupsAdapter
                                fragment.binding.rvGroups.adapter = groupsAdapter
                                // The first group is selected up front and always comes before the
                                // real groups.
                                val groups = arrayListOf(ProductGroup("\u0412\u0441\u0456", true))
                                // Adds one group per distinct groupName, sorted by name. Products
                                // that share a group name add only one entry.
                                groups.addAll(
                                    fragment.moreProducts
                                        .distinctBy { it.groupName }
                                        .sortedBy { it.groupName }
                                        .map { ProductGroup(it.groupName, false) }
                                )
                                fragment.groupsAdapter?.setItems(groups)
                            }
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // Only the presence of the error is asserted. No message is shown here, and
                    // the progress overlay is just hidden.
                    checkNotNull(result.error)
                    fragment.binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            // Resolves the pending navigation request once the installment header has loaded. The
            // request is cleared after both success and error, so each result is acted on at most
            // once.
            15 -> {
                val result = p1 as Result<*>
                val fragment = target as MainScreenNewDesignFragment
                if (result.status == Result.Status.LOADING) {
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(true)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val item = result.data as InstallmentHeaderItem
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    // A result that arrives with no pending screen, or with an unhandled screen
                    // type, does nothing apart from clearing the request.
                    when (fragment.pendingOpenScreen) {
                        is OpenScreen.OpenCredits -> {
                            val intent = CreditsActivity.newIntent(fragment.requireContext(), 0, item)
                            fragment.startActivityLauncher.launch(intent)
                        }
                        is OpenScreen.RedistributeLimits -> {
                            fragment.startActivity(
                                CreditsLimitSettingsActivity.newIntent(
                                    fragment.requireContext(),
                                    headerItem = item,
                                    design = fragment.design
                                )
                            )
                        }
                        is OpenScreen.StartInstalment -> {
                            val context = fragment.requireContext()
                            val amountAvailableMin = item.amountAvailableMin
                            // Only Card entries are considered. Accounts in the same list are
                            // ignored when deciding whether an installment card already exists.
                            val hasInstallmentCard = fragment.cards
                                .filterIsInstance<Card>()
                                .any { it.settings.isInstallment }
                            fragment.startActivity(
                                InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallmentCard)
                            )
                        }
                        else -> Unit
                    }
                    fragment.pendingOpenScreen = null
                }
                if (result.status == Result.Status.ERROR) {
                    checkNotNull(result.error)
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    // Only the start-installment request shows an alert on error. Other pending
                    // screens fail silently apart from hiding the progress.
                    if (fragment.pendingOpenScreen is OpenScreen.StartInstalment) {
                        val message = fragment.getString(R.string.installment_service_available_error)
                        fragment.showErrorDialog(
                            message = message,
                            onClose = { fragment.onInstallmentErrorClosed() }
                        )
                    }
                    fragment.pendingOpenScreen = null
                }
                return Unit
            }
            16 -> {
                (p1 as Bundle).putParcelable("EXTRA_MAINTENANCE_WORK_DATA", target as MaintenanceWorkError?)
                return Unit
            }
            // Loads the tariff description into the WebView. On LOADING the page is blanked first,
            // so stale tariff HTML is not visible under the progress overlay.
            17 -> {
                val result = p1 as Result<*>
                val fragment = target as OpenNewCardFragment
                val binding = fragment.binding
                if (result.status == Result.Status.LOADING) {
                    binding.wvTariff.loadUrl("about:blank")
                    binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val info = result.data as TariffInfo
                    // An empty or null product list leaves the WebView as it is, which is blank
                    // after LOADING.
                    val product = info.products?.firstOrNull()
                    if (product != null) {
                        val productDescr = product.productDescr
                        val webView = fragment.binding.wvTariff
                        // productDescr is Base64 text of UTF-8 HTML. A malformed value makes
                        // Base64.decode throw IllegalArgumentException, which is not caught here.
                        val bytes = Base64.decode(productDescr, Base64.NO_WRAP)
                        val html = String(bytes, StandardCharsets.UTF_8)
                        val settings = webView.settings
                        settings.javaScriptEnabled = true
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        settings.domStorageEnabled = true
                        settings.setSupportZoom(true)
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false
                        // A null base URL and a null history URL mean relative links in the HTML
                        // have no origin to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
                    }
                    // Falls back to the profile email when the tariff response has none. The field
                    // is set even when no product was returned.
                    binding.tvEmail.text = info.email ?: fragment.viewModel.profile?.contactData?.email
                    binding.layoutProgress.flProgress.hide()
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            // Only SUCCESS updates the onboarding progress. Loading and error results are ignored.
            18 -> {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data as OnboardingProgress
                    val fragment = target as UploadDocumentsFragment
                    val binding = fragment.binding
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "uploadDocuments",
                        progress,
                        null
                    )
                }
                return Unit
            }
            21 -> {
                val result = p1 as Result<*>
                val fragment = target as CardSelectionFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val accounts = result.data as CardsAndAccounts
                    // Appends rather than replaces, so a second success would add the entries
                    // again next to the earlier ones.
                    fragment.cardsAndAccounts.addAll(accounts.allWithOutFilter)
                    val viewModel = fragment.viewModel
                    val cardsAndAccounts = fragment.cardsAndAccounts
                    // toString() on a missing argument yields the text "null", which is then
                    // passed as the id to look up.
                    val id = fragment.requireArguments().getString("card_id").toString()
                    fragment.selectedProduct = viewModel.findCardOrAccount(cardsAndAccounts, id)
                    fragment.sharedViewModel.refreshEvent.value = Unit
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                    fragment.binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            22 -> {
                val fragment = target as FormStepFragment
                val binding = fragment.binding
                val isEnabled = p1 as Boolean
                fragment.applyButtonState(
                    isEnabled,
                    binding.btnNext,
                    color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                )
                return Unit
            }
            24 -> {
                val error = p1 as Result.Error
                val fragment = target as PagedListFragment
                fragment.showError(error)
                // Marks the list as finished after an error, so the pagination listener stops
                // requesting further pages.
                fragment.paginationListener?.isLastPage = true
                return Unit
            }
            25 -> {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val design = result.data as Design
                    (target as DesignLoaderFragment).design = design
                }
                return Unit
            }
            26 -> {
                val event = p1 as PeriodSelection
                val fragment = target as TransactionHistoryFragment
                // Branches on the ordinal, so reordering the constants of the period type would
                // change which branch runs. Ordinal 0 reloads directly, and ordinal 1 opens a
                // range picker.
                when (event.type.ordinal) {
                    0 -> fragment.viewModel.loadTransactions()
                    1 -> {
                        // The picker range ends at the start of today as returned by
                        // todayCalendar, and begins at the fixed parsed date.
                        val maxDate = todayCalendar().timeInMillis
                        fragment.datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
                        val date = TransactionHistoryFragment.dateFormat.parse("1993-07-07")
                        // parse can return null, in which case no lower bound is passed.
                        val minDate = date?.time
                        fragment.setPickerMaxDateLimit(minDate, maxDate)
                        fragment.datePickerBuilder?.setPositiveButtonText(
                            fragment.getString(R.string.calendar_positive_button_text)
                        )
                        val picker = fragment.datePickerBuilder?.build()
                        picker?.addOnPositiveButtonClickListener { selection -> fragment.onPeriodSelected(selection) }
                        picker?.addOnDismissListener(PickerDismissListener())
                        picker?.show(fragment.childFragmentManager, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            27 -> {
                val result = p1 as Result<*>
                val fragment = target as TemplatePaymentFragment
                if (result.status == Result.Status.SUCCESS) {
                    // Keeps only sources matching the "UAH" filter. An empty result clears the
                    // selection with null.
                    val list = (result.data as CardsAndAccounts).getAll("UAH", true)
                    // The list is cleared before refilling, so repeated successes replace the
                    // sources instead of accumulating them.
                    fragment.paymentSources.clear()
                    val sources = fragment.paymentSources
                    sources.addAll(list)
                    if (sources.isEmpty()) {
                        fragment.selectSource(null)
                    } else {
                        val template = fragment.template
                        if (template != null) {
                            val index = BankUtils.indexOfSender(
                                list,
                                template.params.senderType,
                                template.params.senderId
                            )
                            // Falls back to the first source when the template's sender is not
                            // found. findSenderIndex signals that with -1.
                            fragment.selectSource(sources[if (index != -1) index else 0] as Parcelable)
                        } else {
                            fragment.selectSource(sources.first() as Parcelable)
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                }
                return Unit
            }
            28 -> {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data as OnboardingProgress
                    val fragment = target as DocumentsCheckFragment
                    val binding = fragment.binding
                    // The design colour is optional. A missing argument passes a null color to
                    // parseColor.
                    val designInfo = fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "waiting_check_documents",
                        progress,
                        BankUtils.parseColorOrNull(designInfo?.baseColor)
                    )
                }
                return Unit
            }
            else -> {
                val product = p1 as MoreProduct
                @Suppress("UNCHECKED_CAST")
                (target as ((MoreProduct) -> Unit)?)?.invoke(product)
                return Unit
            }
        }
    }
}
