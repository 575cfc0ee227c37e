package com.bank

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.model.account.CurrencyAccount
import com.bank.domain.model.design.Design
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import unnamed.UiHelpers.applyCornerShape

/**
 * One handler type serves two LiveData streams; which branch runs is fixed by the constructor
 * used, never by the result itself.
 */
class ResultHandler4 : Function1<Result<*>, Unit> {

    /**
     * 0 — обработка дизайна, иначе — обработка счетов для карты
     */
    val kind: Int
    val fragment: CardDetailsFragment
    val binding: CardDetailsBinding

    /**
     * Argument order picks the mode: binding first selects the accounts-for-card branch (kind 1).
     */
    constructor(binding: CardDetailsBinding, fragment: CardDetailsFragment) {
        kind = 1
        this.binding = binding
        this.fragment = fragment
    }

    override fun invoke(result: Result<*>) {
        when (kind) {
            0 -> {
                // Only SUCCESS is handled here; LOADING and ERROR for the design are ignored.
                if (result.status == Result.Status.SUCCESS) {

                    // Throws if a SUCCESS result carries null data or data that is not a Design.
                    val design = result.data!! as Design

                    /**
                     * Сохраняем чтобы в дальнейшем использовать.
                     */
                    this.fragment.design = design

                    /*
                     * Назначаем цвета из дезайна
                     */
                    val titleBackColor = CurrencyFormatter.parseColorOrNull(design.copyAttributesLabelBackgroundColor)
                    // A colour that fails to parse leaves the label's current background untouched
                    // rather than clearing it.
                    if (titleBackColor != null) {
                        this.fragment.binding.tvCopyAttributesLabel.setBackgroundColor(titleBackColor.toInt())
                    }

                    val titleTextColor = CurrencyFormatter.parseColorOrNull(design.copyAttributesLabelTextColor)
                    if (titleTextColor != null) {
                        this.fragment.binding.tvCopyAttributesLabel.setTextColor(titleTextColor.toInt())
                    }

                    /*
                     * Меняем форму кнопки
                     */
                    val cornerRadius = design.buttonCornerRadius
                    if (cornerRadius != null) {
                        // The radius is truncated to an integer before density scaling, so a
                        // fractional radius such as 7.8 becomes 7.
                        val cornersSize = cornerRadius.toInt()
                        val resources = this.fragment.resources
                        val size = MiscUtils.scaleByDensity(resources, cornersSize)

                        // The same scaled size is passed for all four corners, giving uniform
                        // rounding.
                        val shapeAppearanceModel = applyCornerShape(
                            size,
                            size,
                            this.fragment.binding.cornerShape,
                            size,
                            size
                        )

                        this.fragment.binding.btnAction.shapeAppearanceModel = shapeAppearanceModel
                    }

                    /**
                     * Подписываемся на обновления профилей.
                     */
                    this.fragment.cardViewModel.profiles.observe(
                        this.fragment.viewLifecycleOwner,
                        Observer { SwitchingCallback(1, binding, this.fragment)(it) }
                    )

                    /**
                     * Перезапрашиваем профили
                     */
                    this.fragment.cardViewModel.loadProfiles()
                }
            }

            else -> {
                // The three status checks are independent ifs; each result matches at most one
                // status, so only one block runs.
                if (result.status == Result.Status.LOADING) {

                    //Открываем спинер
                    val accountForCard = result.data as AccountsForCard?
                    ViewUtils.show(binding.progressLayout.flProgress)
                }

                if (result.status == Result.Status.SUCCESS) {

                    // The progress overlay is hidden on SUCCESS even when the list is empty and no
                    // dialog is shown.
                    val accountForCard = result.data!! as AccountsForCard
                    ViewUtils.hide(binding.progressLayout.flProgress)

                    val accountForCardList = accountForCard.accountForCardList
                    // A null or empty account list produces no dialog and no message.
                    if (accountForCardList != null
                        && accountForCardList.isNotEmpty()
                    ) {
                        val currencyList = accountForCard.accountForCardList
                        if (currencyList != null) {
                            val context = this.fragment.requireContext()
                            val dialogBinding = DialogCurrencyBinding.inflate(
                                LayoutInflater.from(this.fragment.requireContext())
                            )
                            val bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
                            dialogBinding.ivClose.setOnClickListener(CloseDialogClickListener(bottomSheetDialog))

                            this.fragment.currencyAdapter = CurrencyAdapter(this.fragment)
                            dialogBinding.rvCurrency.layoutManager = LinearLayoutManager(this.fragment.context)
                            dialogBinding.rvCurrency.adapter = this.fragment.currencyAdapter

                            val adapter = this.fragment.currencyAdapter
                            if (adapter != null) {
                                val currencies = ArrayList<CurrencyAccount>()
                                // The list is stored in a field on CurrencyAdapter itself rather
                                // than the instance, so every adapter shares the latest list and
                                // dialog.
                                CurrencyAdapter.currencies = currencies
                                currencies.addAll(currencyList)
                                // The adapter keeps the dialog so a selection can close it.
                                CurrencyAdapter.bottomSheetDialog = bottomSheetDialog
                                adapter.notifyDataSetChanged()
                            }

                            val behavior = bottomSheetDialog.behavior
                            behavior.I = false
                            behavior.j(true)
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setContentView(dialogBinding.root)
                            bottomSheetDialog.show()
                            // Dismiss and cancel listeners are attached after show(); both are set
                            // before any user interaction can occur.
                            bottomSheetDialog.setOnDismissListener(CurrencyDialogDismissListener())
                            bottomSheetDialog.setOnCancelListener(CurrencyDialogCancelListener())
                            // Called after show() so the behaviour applies to the laid-out sheet.
                            bottomSheetDialog.behavior.m(3)
                        }
                    }
                }

                if (result.status == Result.Status.ERROR) {

                    // Throws if an ERROR result carries no error object.
                    val errorResult: Result.Error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // Обрабатываем ошибку
                    this.fragment.showError(errorResult)
                }
            }
        }
    }

    /**
     * Fragment first selects the design branch (kind 0); swapping argument order silently switches
     * behaviour.
     */
    constructor(fragment: CardDetailsFragment, binding: CardDetailsBinding) {
        kind = 0
        this.fragment = fragment
        this.binding = binding
    }
}
