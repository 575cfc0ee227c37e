/*
 * Handles an incoming value according to a type code fixed at construction, and treats target as
 * the object that code expects. Type 0 runs a transactions-account query, with target as a String
 * and the value as a SQLiteConnection, and returns the query's result. Types 1, 2 and any other
 * code read the value as a Result and update a utility payment, other payments or cashback
 * withdraw fragment, then return Unit. Each Result branch tests LOADING, SUCCESS and ERROR on its
 * own and reads data or error with !!, so a SUCCESS without data or an ERROR without an error
 * throws. A target that does not match its type code fails when it is cast.
 */
package com.bank

import android.os.Parcelable
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.TransactionsAccountDao_Impl
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.utilities.UtilityCategory
import com.rebbix.telviro.R
import unnamed.UiHelpers

// Обробник кількох подій; тип події визначає, як трактувати `target` і вхідне значення.
class FragmentStateObserver(
    private val target: Any,
    private val type: Int
) : (Any) -> Any? {
    /**
     * Returns the query result only for type 0. Every other branch returns Unit to satisfy the
     * (Any) -> Any? signature.
     */
    override fun invoke(p1: Any): Any? {
        // Any code other than 0, 1 and 2 falls into the cashback branch, so an unknown or negative
        // code is treated as a cashback senders result.
        when (type) {
            // Запит до бази транзакцій рахунку
            0 -> return TransactionsAccountDao_Impl.runQuery(target as String, p1 as SQLiteConnection)

            // Розрахунок комісії для оплати комунальних послуг
            1 -> {
                val resource = p1 as Result<Double>
                val fragment = target as UtilityPaymentFragment
                if (resource.status == Result.Status.LOADING) {
                    resource.data as Double?
                    fragment.binding.layoutProgress.flProgress.show() // Показуємо індикатор завантаження
                }

                // The total is recomputed from the view model's current amount at the moment the
                // commission arrives, so a later change to the amount needs a new result.
                if (resource.status == Result.Status.SUCCESS) {
                    val commission = resource.data!!
                    val amount = fragment.viewModel.paymentAmount()
                    // Example: fixed fee 5, amount 100 and commission 1.5 give a total of 106.5.
                    // The fee amount set below is the fixed fee plus commission, here 6.5.
                    val total = fragment.viewModel.fixedFee() + amount + commission
                    fragment.totalAmount = total
                    fragment.binding.tvTotal.text = AmountFormatter.format(total) + "\u20b4"
                    fragment.feeAmount = fragment.viewModel.fixedFee() + commission
                    val feeText = fragment.getString(
                        R.string.utilities_sum_fee,
                        AmountFormatter.format(fragment.feeAmount)
                    )
                    fragment.binding.tvFee.text = feeText
                    fragment.binding.layoutProgress.flProgress.hide() // Приховуємо індикатор завантаження
                    val btnPay = fragment.binding.btnPay
                    // The error branch makes the same call with false instead of true, so the flag
                    // alone separates the pay button's states.
                    ButtonStyles.applyState(
                        fragment,
                        true,
                        btnPay,
                        null,
                        DesignColors.parse(fragment.design?.buttonColor),
                        44
                    )
                }

                // On error only the button, the progress overlay and the message change, so the
                // fee and total shown earlier stay on screen.
                if (resource.status == Result.Status.ERROR) {
                    val error = resource.error!!
                    val btnPay = fragment.binding.btnPay
                    ButtonStyles.applyState(
                        fragment,
                        false,
                        btnPay,
                        null,
                        DesignColors.parse(fragment.design?.buttonColor),
                        44
                    )
                    fragment.binding.layoutProgress.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }

            // Застосування дизайну до екрана інших платежів
            2 -> {
                val resource = p1 as Result<Design>
                // This branch ignores LOADING and ERROR, leaving the screen as it was until a
                // design arrives.
                if (resource.status == Result.Status.SUCCESS) {
                    val design = resource.data!!
                    // Target is cast only inside SUCCESS, so a mismatched target shows up only
                    // once a design is delivered.
                    val fragment = target as OtherPaymentsFragment
                    fragment.design = design
                    val binding = fragment.binding
                    val background = design.screens?.otherPayMain?.background
                    if (background != null) {
                        val ivBackground = binding.ivBackground
                        ImageLoading.load(
                            ivBackground,
                            design.screens?.otherPayMain?.background,
                            false,
                            false,
                            null,
                            62
                        )
                    } else {
                        // Фон за замовчуванням залежно від категорії
                        val backgroundRes = when ((fragment.category.value as UtilityCategory).code) {
                            "BANK" -> R.drawable.background_home_other_payments_bank_middle
                            "INTERNET-TV" -> R.drawable.background_payments_internet_middle
                            "COMMUNAL" -> R.drawable.background_home_other_payments_utility_enter
                            "CHARITY" -> R.drawable.background_payments_charity_middle
                            else -> R.drawable.background_payments_other_middle
                        }
                        // Without a design background, the category code chooses the drawable:
                        // BANK, INTERNET-TV, COMMUNAL and CHARITY each have their own, and any
                        // other code gets the generic one. The category value must hold a
                        // UtilityCategory, or the cast throws.
                        fragment.binding.ivBackground.setImageResource(backgroundRes)
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The corner radius is truncated to whole dp before conversion, so 12.7
                        // becomes 12 dp.
                        val radius = Dimens.dpToPx(fragment.resources, buttonCornerRadius.toInt())
                        val shape = UiHelpers.applyCornerShape(radius, radius, binding.layoutContent, radius, radius)
                        val ivBackground = binding.ivBackground
                        ivBackground.shapeAppearanceModel = shape
                        ivBackground.shapeAppearanceModel = shape
                        binding.btnAction.cornerRadius = radius.toInt()
                    }
                }
                return Unit
            }

            // Отримання списку платників для виведення кешбеку
            else -> {
                val resource = p1 as Result<Senders>
                val fragment = target as CashbackWithdrawFragment
                if (resource.status == Result.Status.LOADING) {
                    resource.data as Senders? // Якщо дані в процесі завантаження
                    fragment.binding.layoutProgress.flProgress.show() // Показуємо індикатор завантаження
                }

                // Якщо успішно отримано дані
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!! // Отримуємо отримані дані
                    fragment.binding.layoutProgress.flProgress.hide() // Приховуємо індикатор завантаження

                    // Очищаємо список платників
                    fragment.recipients.clear()

                    // Залишаємо лише картки з відсортованого списку платників
                    fragment.recipients.addAll(data.sortedSenders.filterIsInstance<Card>())

                    // Показуємо першого платника або нічого, якщо платники відсутні
                    if (fragment.recipients.isEmpty()) {
                        // Non-card senders were filtered out, so a list with no Card shows no
                        // recipient.
                        fragment.showRecipient(null)
                    } else {
                        // The first card in sorted order is shown. The cast requires it to be
                        // Parcelable.
                        fragment.showRecipient(CollectionUtils2.first(fragment.recipients) as Parcelable)
                    }

                    // Якщо є аргументи (наприклад, сума для виведення)
                    fragment.arguments?.let {
                        // Встановлюємо суму виведення в UI
                        val amount = it.getDouble("EXTRA_WITHDRAW_AMOUNT")
                        // Bundle.getDouble gives 0.0 when the key is missing, so 0.0 is written
                        // then. Double.toString turns 150 into "150.0".
                        fragment.binding.etAmount.setText(amount.toString()) // Відображаємо суму в полі вводу

                        // Оновлюємо стан ViewModel
                        val state = fragment.viewModel.withdrawState
                        // An existing state is copied with only amount and amountText replaced.
                        // With no state yet, a new WithdrawState is built from the amount alone.
                        val value = state.value as CashbackWithdrawViewModel.WithdrawState?
                        state.updateState(
                            null,
                            value?.copy(
                                amount = amount,
                                amountText = amount.toString()
                            ) ?: CashbackWithdrawViewModel.WithdrawState(amount = amount)
                        )
                    }
                }

                // An error leaves the recipients list and the amount field as they were.
                if (resource.status == Result.Status.ERROR) {
                    // Якщо отримана помилка
                    val error = resource.error!!
                    fragment.showError(error) // Показуємо сповіщення про помилку
                    fragment.binding.layoutProgress.flProgress.hide() // Приховуємо індикатор завантаження
                }
                return Unit
            }
        }
    }
}
