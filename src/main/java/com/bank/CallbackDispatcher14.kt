/*
 * Routes one-argument callbacks to a handler chosen by a case number fixed at construction, so one
 * class can serve as many different listeners. Each instance pairs a target object with a case.
 * invoke casts the target and the argument to the types that case expects, acts on them and
 * returns Unit unless a cast or check throws. Several cases take Result values and branch on
 * LOADING, SUCCESS and ERROR to toggle a progress view and open a screen. Others write the target
 * into a Bundle under a fixed key, and any case number not listed treats the target as a
 * product-click function.
 */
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
import java.util.Calendar

/**
 * Single-argument callback that forwards its argument to the handler selected by [caseIndex].
 */
public class CallbackDispatcher14(private val target: Any?, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * A target or argument whose type does not match the case throws ClassCastException, and
     * nothing here catches it, so such failures reach the caller.
     */
    public override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> {
                (target as FragmentAllExchangeCurrenciesBinding).vpCurrency.setCurrentItem(p1 as Int, true)
                return Unit
            }
            3 -> {
                // The three status checks are separate ifs, so only the branch matching the status
                // runs, and a status outside these three does nothing.
                val result = p1 as Result<*>
                val fragment = target as CardDetailsFragment
                if (result.status == Result.Status.LOADING) {
                    fragment.binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data as MadeInUkraineScreen
                    fragment.binding.layoutProgress.flProgress.hide()
                    val context = fragment.requireContext()
                    val plasticId = fragment.card?.id
                    // isEnabled is false both when the card or its settings are missing and when
                    // the flag is off, because comparing with true treats null as false.
                    val isEnabled = fragment.card?.settings?.isMadeInUkraine == true
                    val intent = Intent(context, MadeInUkraineActivity::class.java)
                    // The account number is sent as an explicitly typed null String, so the extra
                    // key is present but holds no value.
                    intent.putExtra("EXTRA_ACCOUNT_NUM", null as String?)
                    intent.putExtra("EXTRA_PLASTIC_ID", plasticId)
                    intent.putExtra("EXTRA_IS_ENABLED", isEnabled)
                    intent.putExtra("EXTRA_SCREEN_DATA", screen)
                    fragment.activityLauncher.launch(intent)
                }
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result must carry an error; a null one makes !! throw
                    // NullPointerException before the progress view is hidden.
                    val error = result.error!!
                    fragment.showError(error)
                    fragment.binding.layoutProgress.flProgress.hide()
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
                // A new fragment is built on every call, and a null design argument leaves the
                // design extra holding null.
                val fragment = OpenedDepositDetailsFragment()
                fragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", p1 as Design?) })
                (target as DepositServiceActivity).showFragment(fragment)
                return Unit
            }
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
                        // The first profile is kept; the list was checked as non-empty just above,
                        // so this is null only if that first element is itself null.
                        fragment.profile = profiles.firstOrNull() as Profile?
                        if (!fragment.hasLoaded) {
                            fragment.hasLoaded = true
                            // hasLoaded is already set, so if there are no products now, this path
                            // will not build the adapters on a later result.
                            if (fragment.moreProducts.isNotEmpty()) {
                                val binding = fragment.binding
                                // Tapping a product forwards it through a DispatchFunction with
                                // case 12 bound to the fragment.
                                val productsAdapter = MoreProductsAdapter().apply { onProductClick = { product -> DispatchFunction(fragment, 12)(product) } }
                                fragment.productsAdapter = productsAdapter
                                binding.rvProducts.adapter = productsAdapter
                                fragment.productsAdapter?.items = fragment.moreProducts
                                // Selecting a tag calls onGroupSelected on the fragment.
                                val groupsAdapter = FilterTagAdapter2 { group -> fragment.onGroupSelected(group) }
                                fragment.filterTagAdapter = groupsAdapter
                                fragment.binding.rvFilterTags.adapter = groupsAdapter
                                // The first tag is preselected and placed ahead of all group tags.
                                val groups = arrayListOf(FilterTagItem(FilterType.CATEGORY, "\u0412\u0441\u0456", isSelected = true))
                                // For example, products with group names B, A, B give the distinct
                                // names B, A, because the first product per group is kept. Sorting
                                // turns these into A, B, so the tags become the leading tag, then
                                // A, then B.
                                groups.addAll(
                                    fragment.moreProducts
                                        .distinctBy { it.groupName }
                                        .sortedBy { it.groupName }
                                        .map { FilterTagItem(FilterType.CATEGORY, it.groupName) }
                                )
                                // Appends to the adapter's existing items and redraws the whole
                                // list; because the setup runs once, the tags are not added twice.
                                fragment.filterTagAdapter?.run {
                                    items.addAll(groups)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // Throws IllegalStateException if an ERROR result has no error. Otherwise only
                    // the progress view is hidden, and no message is shown.
                    checkNotNull(result.error)
                    fragment.binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            15 -> {
                val result = p1 as Result<*>
                val fragment = target as MainScreenNewDesignFragment
                if (result.status == Result.Status.LOADING) {
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(true)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val item = result.data as InstallmentHeaderItem
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    // The screen requested before loading decides where the loaded header item
                    // goes; any other value, including null, opens nothing.
                    when (fragment.pendingOpenScreen) {
                        is OpenScreen.OpenCredits -> {
                            // Credits opens through the fragment's result launcher with 0 as the
                            // second argument, while the other two screens use plain
                            // startActivity.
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
                            // This is true when at least one Card in cards has installment
                            // enabled, and entries that are not Card are skipped. For example, two
                            // cards whose settings.isInstallment values are false and true give
                            // true.
                            val hasInstallmentCard = fragment.cards
                                .filterIsInstance<Card>()
                                .any { it.settings.isInstallment }
                            fragment.startActivity(
                                InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallmentCard)
                            )
                        }
                        else -> Unit
                    }
                    // Clearing the request after handling means a later SUCCESS without a new
                    // request opens nothing.
                    fragment.pendingOpenScreen = null
                }
                if (result.status == Result.Status.ERROR) {
                    checkNotNull(result.error)
                    (fragment.parentFragment as MainFragmentHost).setProgressVisible(false)
                    // Only an instalment request gets an error dialog, and closing it runs
                    // DispatchingAction2 case 1 on the fragment. This check must run before the
                    // request is cleared below.
                    if (fragment.pendingOpenScreen is OpenScreen.StartInstalment) {
                        val message = fragment.getString(R.string.installment_service_available_error)
                        fragment.showErrorDialog(
                            message = message,
                            onClose = { DispatchingAction2(fragment, 1).invoke() }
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
            26 -> {
                // The history's tag strip hands over the tapped tag's type; only DATE (ordinal 1)
                // comes here, as CATEGORY opens its own picker.
                val type = p1 as FilterType
                val fragment = target as TransactionHistoryFragment
                // Branches on the ordinal, so reordering the constants of the type would change
                // which branch runs. Ordinal 0 reloads directly, and ordinal 1 opens a range
                // picker.
                when (type.ordinal) {
                    0 -> fragment.viewModel.loadTransactions()
                    1 -> {
                        // The picker range ends now and begins at the fixed parsed date.
                        val maxDate = Calendar.getInstance().timeInMillis
                        // The builder is stored on the fragment, and the lines below reach it
                        // through that field.
                        fragment.datePickerCallback = MaterialDatePicker.Builder.dateRangePicker()
                        val date = TransactionHistoryFragment.dateFormat.parse("19930707")
                        // If parsing returns null, a null minimum is passed on to
                        // setPickerMaxDateLimit.
                        val minDate = date?.time
                        fragment.setPickerMaxDateLimit(minDate, maxDate)
                        fragment.datePickerCallback?.setPositiveButtonText(
                            fragment.getString(R.string.calendar_positive_button_text)
                        )
                        val picker = fragment.datePickerCallback?.build()
                        // The chosen range reaches onPeriodSelected only when the positive button
                        // is pressed.
                        picker?.addOnPositiveButtonClickListener { selection -> fragment.onPeriodSelected(selection) }
                        // The picker is shown with a null tag in the fragment's child manager.
                        picker?.show(fragment.childFragmentManager, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                // Every case number not matched above lands here, so the target must be a product
                // callback or null. A null target makes the call do nothing, but the argument is
                // still cast to MoreProduct first.
                val product = p1 as MoreProduct
                @Suppress("UNCHECKED_CAST")
                (target as ((MoreProduct) -> Unit)?)?.invoke(product)
                return Unit
            }
        }
    }
}
