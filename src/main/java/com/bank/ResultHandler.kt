package com.bank

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.triffs.TariffsData
import ua.telviro.data.rest.RestApi
import ua.telviro.firebase.FirebaseHelper
import java.util.TreeMap
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.model.sharedevent.SharedEvent

// One callback object serving several screens; caseId selects which handler runs.
class ResultHandler(val caseId: Int, val target: Any?, val payload: Any?) :
    Function1<Any?, Any?> {
    /**
     * The caseId picks the branch, and that branch casts target, payload and p1 to fixed types. A
     * caseId paired with the wrong objects fails with a ClassCastException, not a silent no-op.
     * Any case with no branch of its own falls through to the last one.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {

            1 -> {
                p1 as Result<SetCardSkin>
                val binding = target as CardSkinsBinding
                // The LOADING, SUCCESS and ERROR checks are separate ifs, and at most one matches
                // a given result. SUCCESS requires non-null data and ERROR requires a non-null
                // error, because the !! throws a NullPointerException otherwise.
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as CardSkinsFragment
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        payload.viewModel.sharedEvent(SharedEvent.UpDateCards())
                        payload.showErrorDialog(
                            com.rebbix.telviro.R.drawable.done, payload.design?.baseColor,
                            message = infoText,
                            designInfo = DesignInfo(
                                buttonTextColor = payload.design?.buttonColor,
                                buttonCornerRadius = payload.design?.buttonCornerRadius
                            ),
                            cornerRadius = payload.design?.buttonCornerRadius,
                            buttonText = "",
                            onClose = { CashbackClickCallback(payload, 3).invoke() }
                        )
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    // Hiding progress and re-enabling the button lets the user retry after an
                    // error.
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    payload.applyButtonState(
                        true,
                        binding.btnChangeSkin,
                        null,
                        BankUtils.parseColorOrNull(payload.design?.buttonColor)
                    )
                    payload.handleError(error)
                }

                return Unit
            }

            2 -> {
                p1 as Result<InstallmentHeaderItem>
                val binding = target as ProfileBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        payload as ProfileFragment
                        // When no click action is stored, a successful result does nothing, and
                        // the progress overlay stays visible.
                        payload.creditFifthPaymentClick?.let {

                            when (it.action) {

                                ButtonAction.OPEN_SCREEN -> {
                                    // Only the StartInstalment screen is handled; any other
                                    // OPEN_SCREEN target is ignored.
                                    if (it.openScreen is OpenScreen.StartInstalment) {
                                        val intent = InstallmentActivity.createIntentWithDefaults(
                                            payload.requireContext(),
                                            amountAvailableMin,
                                            this,
                                            payload.arguments?.getBoolean("EXTRA_HAS_CREDIT_CARD") ?: false
                                        )
                                        payload.startActivity(intent)

                                        // The current activity is finished after the new one is
                                        // started, so Back does not return to this screen.
                                        payload.requireActivity().finish()
                                    }
                                }

                                ButtonAction.OPEN_URL -> {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(it.clickNextUrl)
                                    payload.startActivity(intent)
                                }

                                ButtonAction.ACTION_NOT_FOUND -> Unit
                            }
                        }

                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    // The error is only asserted non-null here and is not shown to the user; the
                    // overlay is just hidden.
                    p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                }

                return Unit
            }

            4 -> {
                p1 as Result<Unit>
                val binding = target as AuthBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as OtpFragment
                if (p1.status == Result.Status.SUCCESS) {
                    p1.data!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    val otpViewModel = payload.otpViewModel
                    // A new timeout is posted before the resend timer starts again.
                    otpViewModel.resendTimeout.postValue(ResendTimeout(120L))
                    otpViewModel.startResendTimer()
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    payload.handleError(error)
                }

                return Unit
            }

            5 -> {
                // The received FCM token string is passed on together with the context and the
                // REST client, and the helper's result is returned.
                return FirebaseHelper.onFcmTokenReceived(
                    target as Context,
                    payload as RestApi, p1 as String
                )
            }

            6 -> {
                p1 as Result<TariffsData>
                val binding = target as FragmentMoreProductsBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        ViewUtils.hide(binding.progressLayout.flProgress)
                        // An empty tariff list only hides progress; no screen is opened.
                        if (models.isNotEmpty()) {
                            with(payload as MoreProductsFragment) {
                                // contractId is copied to a local so the null check can smart-cast
                                // it for the call below.
                                val contractNumber = contractId
                                if (contractNumber != null) {
                                    val intent = NewCurrencyAccountActivity.createIntentWithOptions(
                                        context = requireContext(),
                                        contractId = contractNumber,
                                        arrowState = arrowState
                                    )
                                    startActivity(intent)
                                    requireActivity().finish()
                                } else {
                                    // Without a contract, the whole tariff data received here is
                                    // passed on in place of a contract id.
                                    val intent = NewCurrencyAccountActivity.createIntentWithTariffs(
                                        requireContext(),
                                        this@run
                                    )
                                    startActivity(intent)
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                }

                return Unit
            }

            7 -> {
                p1 as Result<DeclarationDomain>
                val binding = target as CurrencyAccountBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as NewCurrencyAccountFragment
                if (p1.status == Result.Status.SUCCESS) {
                    val declaration = p1.data!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    val activity = payload.requireActivity()
                    val design = payload.design
                    val tariffModelCode = payload.tariffDomain?.tariffModelCode
                    val documentType = payload.documentType
                    val tariffModelName = payload.tariffDomain?.tariffModelName
                    val presetTypeCreateAccount = payload.presetTypeCreateAccount
                    // The name is lowercased as typed. For a Diya salary account, the field is
                    // ignored and the name is null.
                    val cardName =
                        if (!payload.isCreateDiyaSalaryAccount) binding.nameInput.text.toString().lowercase() else null
                    val backgroundImageSmall = payload.tariffDomain?.backgroundImageSmall
                    val switchCardNumber = payload.switchCardNumber
                    val isDiyaCard = payload.tariffDomain?.isDiyaCard
                    // Missing arguments or missing flags default to false, and missing strings
                    // default to null.
                    val isOpenForDiyaEAccountsDeepLink =
                        payload.arguments?.getBoolean("EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK") ?: false
                    val isDiyaCardByDeepLink =
                        payload.arguments?.getBoolean("EXTRA_IS_DIYA_CARD_BY_DEEP_LINK") ?: false
                    val diyaServiceCode = payload.arguments?.getString("EXTRA_DIYA_SERVICE_CODE")
                    val diyaAppId = payload.arguments?.getString("EXTRA_DIYA_APP_ID")

                    val fragment = NewCardPdfFragment()
                    fragment.setArgs(
                        NewCardPdfSetup(
                            fragment,
                            payload,
                            design,
                            declaration,
                            tariffModelCode,
                            tariffModelName,
                            documentType,
                            presetTypeCreateAccount,
                            cardName,
                            backgroundImageSmall,
                            switchCardNumber,
                            isDiyaCard,
                            isOpenForDiyaEAccountsDeepLink,
                            isDiyaCardByDeepLink,
                            diyaServiceCode,
                            diyaAppId
                        )
                    )
                    // The PDF fragment is built with every value gathered above before navigating,
                    // so it does not read back from this fragment.
                    FragmentNavigator.navigateTo(activity, fragment)
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    payload.handleError(error)
                }

                return Unit
            }

            8 -> {
                p1 as Result<CalculatorModelDomain>
                val activity = target as OpeningNewDepositActivity
                payload as View
                // This view is added while loading and must be the same instance removed on
                // SUCCESS or ERROR. A second LOADING without a removal in between would add a view
                // that already has a parent, and Android throws an IllegalStateException for that.
                if (p1.status == Result.Status.LOADING) activity.binding.container.addView(payload)
                if (p1.status == Result.Status.SUCCESS) {
                    val calculator = p1.data!!
                    activity.binding.container.removeView(payload)
                    // An empty model list opens an info dialog instead of the calculator, so the
                    // calculator fragment is never opened without products.
                    if (calculator.models.isEmpty()) {
                        val description =
                            activity.getString(com.rebbix.telviro.R.string.deposits_new_empty_products_description)
                        activity.showErrorDialog(
                            designInfo = DesignInfo(
                                buttonTextColor = activity.design?.buttonColor,
                                buttonCornerRadius = activity.design?.buttonCornerRadius
                            ),
                            cornerRadius = activity.design?.buttonCornerRadius,
                            message = description,
                            onClose = { CashbackClickCallback(activity, 14).invoke() }
                        )
                    } else {
                        val fragment = DepositCalculatorFragment.newInstance(calculator, activity.design)
                        FragmentNavigator.openFragment(activity, fragment)
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    activity.binding.container.removeView(payload)
                    activity.handleErrors(error)
                }

                return Unit
            }
            9 -> {
                p1 as Result<OrderCardStatus>
                val binding = target as OrderCardWaitingBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as OrderCardWaitingFragment
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        ViewUtils.hide(binding.progressLayout.flProgress)
                        val cardBinding = payload.binding
                        // The status codes mark progressively later steps: TRANSIT highlights one
                        // step, DIVISION two and DEPARTMENT three. Any other code leaves the step
                        // colours unchanged, but the address below is still rewritten.
                        when (this.statusCard.statusCode) {
                            "TRANSIT" -> {
                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                            "DEPARTMENT" -> {
                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDivision.setTextColor(
                                    (ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    ))
                                )
                                cardBinding.viewStepDivision.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDepartment.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepDepartment.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                            "DIVISION" -> {

                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDivision.setTextColor(
                                    (ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    ))
                                )
                                cardBinding.viewStepDivision.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                        }
                        // A name "A", city "B", address "C" and hours "D" give three lines: "A",
                        // "B, C" and "D".
                        cardBinding.tvDepartmentAddress.text =
                            "${statusCard.name}\n${statusCard.city}, ${statusCard.address}\n${statusCard.workHours}"
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    p1.error!!
                    // This branch hides progress through the fragment's own binding rather than
                    // the binding passed in, so both must refer to the same progress layout.
                    ViewUtils.hide(payload.binding.progressLayout.flProgress)
                }

                return Unit
            }
            10 -> {
                p1 as List<Template>
                // Templates are grouped by order; each group gets a header followed by its sorted templates.
                val mapOfGroups: MutableMap<Int?, MutableList<Template>> = mutableMapOf()
                p1.forEach { item ->
                    mapOfGroups.getOrPut(item.order) { mutableListOf() }
                        .add(item)
                }
                // TreeMap sorts groups by ascending order using natural Int ordering. A template
                // whose order is null produces a null key, and this constructor then throws a
                // NullPointerException, so every template must carry a non-null order.
                val sortedMap = TreeMap(mapOfGroups)
                val group = ArrayList<TemplateGroupItem>()

                for (order in sortedMap.keys) {
                    // The header text comes from the first template of the group in the order it
                    // arrived, before the group is sorted. That element can differ from the first
                    // template shown under the header.
                    group.add(
                        TemplateGroupItem.Header(
                            sortedMap[order]?.firstOrNull()?.operationName
                        )
                    )
                    // Groups [2, 1] with templates a(1), b(2), c(1) produce: Header(a), a and c
                    // sorted, Header(b), b.
                    sortedMap[order]?.sortedWith(TemplateComparator())
                        ?.forEach {
                            group.add(TemplateGroupItem.TemplateItem(it))
                        }
                }
                (target as TemplatesFragment).adapter?.setData(group)

                val binding = payload as LoadingBinding
                // An empty list with an empty search field means there are no templates at all, so
                // only the empty-state layout is shown. An empty list with search text shows the
                // title but hides the list, so no empty-state message appears for a search that
                // finds nothing.
                if (p1.isEmpty() && binding.etSearch.text.toString().isEmpty()) {
                    ViewUtils.hide(binding.rvTemplates)
                    ViewUtils.hide(binding.tvTitleTemplatesTitle)

                    ViewUtils.show(binding.llEmptyState)
                } else if (p1.isEmpty() && binding.etSearch.text.toString().isNotEmpty()) {

                    ViewUtils.hide(binding.llEmptyState)

                    ViewUtils.hide(binding.rvTemplates)

                    ViewUtils.show(binding.tvTitleTemplatesTitle)
                } else {
                    ViewUtils.hide(binding.llEmptyState)
                    ViewUtils.hide(binding.tvTitleTemplatesTitle)

                    ViewUtils.show(binding.rvTemplates)
                }

                return Unit
            }

            else -> {
                p1 as Result<Unit>
                val binding = target as TopUpBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as TopUpPhoneAmountFragment
                if (p1.status == Result.Status.SUCCESS) {
                    p1.data!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    val viewBinding = DialogSaveTemplateSuccessBinding.inflate(
                        LayoutInflater.from(
                            payload.requireContext()
                        )
                    )
                    // The numbers passed to these actions pick the callback each one runs on the
                    // picker screen.
                    val onButtonClick = DialogButtonAction(payload, 2)
                    val onDismiss = DialogDismissAction(payload, 17)
                    payload.replaceWithTopAnimation(
                        BindingDialogFragment(
                            viewBinding,
                            com.rebbix.telviro.R.layout.dialog_save_template_success,
                            onButtonClick,
                            onDismiss
                        )
                    )
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // The request flag is set before handleError runs, so the error handling sees
                    // the updated state.
                    payload.startedNetworkRequest = true
                    payload.handleError(error)
                }

                return Unit
            }
        }
    }
}
