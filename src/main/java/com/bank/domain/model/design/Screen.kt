/*
 * Holds a screen's styling values as a Parcelable so they can travel through an Android Parcel.
 * The values are mostly nullable strings, plus four nullable lists of nested Parcelable items and
 * three nullable Int values. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel hands the Parcel to the secondary constructor, which reads the same
 * sequence back. The Parcel's read cursor is the only state shared between those steps, so the
 * write order and the read order must match field for field. Lists and nullable Ints go through
 * the private companion helpers, which put a presence flag before the data.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

/**
 * стилизация экрана
 */
data class Screen(
    val id: String?,
    val background: String?,
    val backgroundColor: String?,
    val backgroundPayByCardNumber: String?,
    val buttons: List<Button>?,
    val options: List<Option>?,
    val icon: String?,
    val iconOrder: String?,
    val iconDelivery: String?,
    val iconTerm: String?,
    val iconBranch: String?,
    val iconAtm: String?,
    val iconDistance: String?,
    val iconBranchPointMapActive: String?,
    val iconBranchPointMapClose: String?,
    val iconAtmPointMapActive: String?,
    val iconHolderColor: String?,
    val iconColor: String?,
    val exchangeIconBuy: String?,
    val exchangeIconSale: String?,
    val exchangeIconInfo: String?,
    val exchangeBackgroundInfo: String?,
    val limitInstantPaymentIcon: String?,
    val limitExchangeIcon: String?,
    val limitDepositIcon: String?,
    val limitShoppingAbroadIcon: String?,
    val limitCashAbroadIcon: String?,
    val limitBankInfoIcon: String?,
    val limitP2pIcon: String?,
    val profileIcon: String?,
    val referralHistoryCardIcon: String?,
    val referralMainShareIcon: String?,
    val openedDepositsMainIcon: String?,
    val changeDepositNameIcon: String?,
    val prolongationDepositIcon: String?,
    val cardDepositIcon: String?,
    val agreementDepositIcon: String?,
    val breakDepositIcon: String?,
    val accrualMethodDepositIcon: String?,
    val accruedDepositIcon: String?,
    val predictedIncomeDepositIcon: String?,
    val openedDepositsProgressColor: String?,
    val openNewDepositCalculatorPercentIcon: String?,
    val openNewDepositCalculatorSelectedPlusIcon: String?,
    val openNewDepositCalculatorSelectedMinusIcon: String?,
    val openNewDepositCalculatorSelectedCurrencyColor: String?,
    val openNewDepositCalculatorPercentEndTermIcon: String?,
    val openNewDepositCalculatorPercentEveryMonthIcon: String?,
    val openNewDepositEnterAmountDepositIcon: String?,
    val openNewDepositEnterAmountPromoCodeIcon: String?,
    val openNewDepositEnterAmountPromoCodeTextColor: String?,
    val openNewDepositConditionsDepositIcon: String?,
    val openNewDepositReplenishDepositIcon: String?,
    val openNewDepositReplenishSuccessDepositIcon: String?,
    val openedCreditsMainIcon: String?,
    val openedCreditsProgressColor: String?,
    val openedCreditsDetailsProgressColor: String?,
    val changeCreditNameIcon: String?,
    val askSupportIcon: String?,
    val agreementCreditIcon: String?,
    val sendRequisitesIcon: String?,
    val creditPayAllIcon: String?,
    val openedDepositsDetailsProgressColor: String?,
    val enterPinAppLogo: String?,
    val cashBackWidgetBackground: String?,
    val openNewCardBackground: String?,
    val cashBackWidgetMainCornerRadius: Int?,
    val cashBackWidgetAmountCornerRadius: Int?,
    val openNewCardInfoBlockBackground: String?,
    val topUpPhoneSuccessCommentCornerRadius: Int?,
    val tabBarBackground: String?,
    val tabBarIconMainNormal: String?,
    val tabBarIconMainSelected: String?,
    val tabBarIconMoreNormal: String?,
    val tabBarIconMoreSelected: String?,
    val tabBarIconProductNormal: String?,
    val tabBarIconProductSelected: String?,
    val tabBarNormalColor: String?,
    val tabBarSelectedColor: String?,
    val cashBackProgressThisMonth: String?,
    val cashBackProgressCredit: String?,
    val cashBackProgressCharity: String?,
    val cashBackItemAmountIcon: String?,
    val cashBackWithdrawInfoIcon: String?,
    val cashBackSelectedIcon: String?,
    val cashBackNotSelectedIcon: String?,
    val requireContactsPermissionIcon: String?,
    val transactionsHistoryCalendarIcon: String?,
    val transactionsHistoryCountIcon: String?,
    val selectedSwitchColor: String?,
    val defaultSwitchColor: String?,
    val cardIcon: String?,
    /** Иконка кнопки Изменить кредитный лимит */
    val changeCreditLimitIcon: String?,
    /** Иконка кнопки Перераспределить кредитный лимит */
    val creditLimitRedistributeIcon: String?,
    /** Иконка кнопки Увеличить кредитный лимит */
    val creditLimitIncreaseIcon: String?,
    /** Иконка кнопки Уменьшить кредитный лимит */
    val creditLimitReduceIcon: String?,
    /** Иконка карточки лимита - Месячный лимит при упрощённой идентификации */
    val limitMonthSimplifiedIdentificationIcon: String?,
    /** Иконка карточки лимита - Годовой лимит при упрощённой идентификации */
    val limitYearSimplifiedIdentificationLimitIcon: String?,
    /**
     * Цвет текста элементов дизайна
     */
    val textColor: String?,
    /**
     * цвет индикатора выделенного элемента
     */
    val indicatorColor: String?,
    /**
     * Страницы
     */
    val pages: List<Page>?,
    /**
     * Иконки
     */
    val icons: List<Icon>?,
    /** Открытие вклада ActionInfo */
    val openNewDepositActionInfoIcon: String?,
    val openNewDepositActionInfoTextColor: String?,
    val openNewDepositActionInfoRateTextColor: String?,
    val openNewDepositActionInfoButtonTextColor: String?,
    /** Цвет ссылки */
    val linkColor: String?,
) : Parcelable {
    // Rebuilds a Screen by reading the Parcel strictly in the order writeToParcel wrote it.
    // Arguments are positional, so each read must sit at the same index as its primary-constructor
    // parameter. Strings need no extra flag because Parcel strings already record null themselves.
    // Inserting, removing or reordering a field here without the same change in writeToParcel
    // shifts every later read onto the wrong bytes. Those later reads would return wrong values or
    // throw.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readList(parcel, Button.CREATOR),
        readList(parcel, Option.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readNullableInt(parcel),
        readNullableInt(parcel),
        parcel.readString(),
        readNullableInt(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readList(parcel, Page.CREATOR),
        readList(parcel, Icon.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    // Writes every field in primary-constructor order, which is the order the secondary
    // constructor reads them back. The nested lists get the same flags value their items receive,
    // and writeList passes it on to each item's own writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and records it, so a null id comes back as null from readString
        // without a separate presence flag.
        dest.writeString(id)
        dest.writeString(background)
        dest.writeString(backgroundColor)
        dest.writeString(backgroundPayByCardNumber)
        // The buttons and options lists sit fifth and sixth in the stream and are read back with
        // Button.CREATOR and Option.CREATOR at the same positions. Each creator must match the
        // item type written here, because writeList stores no type marker. For example, a null
        // buttons list writes only the int 0, while a two-item list writes 1, 2 and then both
        // Button encodings.
        writeList(dest, buttons, flags)
        writeList(dest, options, flags)
        dest.writeString(icon)
        dest.writeString(iconOrder)
        dest.writeString(iconDelivery)
        dest.writeString(iconTerm)
        dest.writeString(iconBranch)
        dest.writeString(iconAtm)
        dest.writeString(iconDistance)
        dest.writeString(iconBranchPointMapActive)
        dest.writeString(iconBranchPointMapClose)
        dest.writeString(iconAtmPointMapActive)
        dest.writeString(iconHolderColor)
        dest.writeString(iconColor)
        dest.writeString(exchangeIconBuy)
        dest.writeString(exchangeIconSale)
        dest.writeString(exchangeIconInfo)
        dest.writeString(exchangeBackgroundInfo)
        dest.writeString(limitInstantPaymentIcon)
        dest.writeString(limitExchangeIcon)
        dest.writeString(limitDepositIcon)
        dest.writeString(limitShoppingAbroadIcon)
        dest.writeString(limitCashAbroadIcon)
        dest.writeString(limitBankInfoIcon)
        dest.writeString(limitP2pIcon)
        dest.writeString(profileIcon)
        dest.writeString(referralHistoryCardIcon)
        dest.writeString(referralMainShareIcon)
        dest.writeString(openedDepositsMainIcon)
        dest.writeString(changeDepositNameIcon)
        dest.writeString(prolongationDepositIcon)
        dest.writeString(cardDepositIcon)
        dest.writeString(agreementDepositIcon)
        dest.writeString(breakDepositIcon)
        dest.writeString(accrualMethodDepositIcon)
        dest.writeString(accruedDepositIcon)
        dest.writeString(predictedIncomeDepositIcon)
        dest.writeString(openedDepositsProgressColor)
        dest.writeString(openNewDepositCalculatorPercentIcon)
        dest.writeString(openNewDepositCalculatorSelectedPlusIcon)
        dest.writeString(openNewDepositCalculatorSelectedMinusIcon)
        dest.writeString(openNewDepositCalculatorSelectedCurrencyColor)
        dest.writeString(openNewDepositCalculatorPercentEndTermIcon)
        dest.writeString(openNewDepositCalculatorPercentEveryMonthIcon)
        dest.writeString(openNewDepositEnterAmountDepositIcon)
        dest.writeString(openNewDepositEnterAmountPromoCodeIcon)
        dest.writeString(openNewDepositEnterAmountPromoCodeTextColor)
        dest.writeString(openNewDepositConditionsDepositIcon)
        dest.writeString(openNewDepositReplenishDepositIcon)
        dest.writeString(openNewDepositReplenishSuccessDepositIcon)
        dest.writeString(openedCreditsMainIcon)
        dest.writeString(openedCreditsProgressColor)
        dest.writeString(openedCreditsDetailsProgressColor)
        dest.writeString(changeCreditNameIcon)
        dest.writeString(askSupportIcon)
        dest.writeString(agreementCreditIcon)
        dest.writeString(sendRequisitesIcon)
        dest.writeString(creditPayAllIcon)
        dest.writeString(openedDepositsDetailsProgressColor)
        dest.writeString(enterPinAppLogo)
        dest.writeString(cashBackWidgetBackground)
        dest.writeString(openNewCardBackground)
        // The three Int fields use a flag before the value because a plain Parcel int cannot
        // represent null. A corner radius of 8 is written as 1 then 8, and a null one is written
        // as a single 0. These three calls must stay at the same positions as the three
        // readNullableInt calls in the constructor.
        writeNullableInt(dest, cashBackWidgetMainCornerRadius)
        writeNullableInt(dest, cashBackWidgetAmountCornerRadius)
        dest.writeString(openNewCardInfoBlockBackground)
        writeNullableInt(dest, topUpPhoneSuccessCommentCornerRadius)
        dest.writeString(tabBarBackground)
        dest.writeString(tabBarIconMainNormal)
        dest.writeString(tabBarIconMainSelected)
        dest.writeString(tabBarIconMoreNormal)
        dest.writeString(tabBarIconMoreSelected)
        dest.writeString(tabBarIconProductNormal)
        dest.writeString(tabBarIconProductSelected)
        dest.writeString(tabBarNormalColor)
        dest.writeString(tabBarSelectedColor)
        dest.writeString(cashBackProgressThisMonth)
        dest.writeString(cashBackProgressCredit)
        dest.writeString(cashBackProgressCharity)
        dest.writeString(cashBackItemAmountIcon)
        dest.writeString(cashBackWithdrawInfoIcon)
        dest.writeString(cashBackSelectedIcon)
        dest.writeString(cashBackNotSelectedIcon)
        dest.writeString(requireContactsPermissionIcon)
        dest.writeString(transactionsHistoryCalendarIcon)
        dest.writeString(transactionsHistoryCountIcon)
        dest.writeString(selectedSwitchColor)
        dest.writeString(defaultSwitchColor)
        dest.writeString(cardIcon)
        dest.writeString(changeCreditLimitIcon)
        dest.writeString(creditLimitRedistributeIcon)
        dest.writeString(creditLimitIncreaseIcon)
        dest.writeString(creditLimitReduceIcon)
        dest.writeString(limitMonthSimplifiedIdentificationIcon)
        dest.writeString(limitYearSimplifiedIdentificationLimitIcon)
        dest.writeString(textColor)
        dest.writeString(indicatorColor)
        // Pages and icons are written after indicatorColor and before the four
        // openNewDepositActionInfo strings. The constructor reads them back with Page.CREATOR and
        // Icon.CREATOR at exactly that point.
        writeList(dest, pages, flags)
        writeList(dest, icons, flags)
        dest.writeString(openNewDepositActionInfoIcon)
        dest.writeString(openNewDepositActionInfoTextColor)
        dest.writeString(openNewDepositActionInfoRateTextColor)
        dest.writeString(openNewDepositActionInfoButtonTextColor)
        dest.writeString(linkColor)
    }

    // Returning 0 means this object reports no special contents, such as file descriptors, in its
    // parcelled form.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Screen> {
            // Each call delegates to the secondary constructor, so the cursor moves forward by
            // exactly one Screen encoding.
            override fun createFromParcel(parcel: Parcel): Screen {
                return Screen(parcel)
            }

            // Returns an array of the requested size with every slot null. Callers fill the slots
            // themselves.
            override fun newArray(size: Int): Array<Screen?> {
                return arrayOfNulls(size)
            }
        }

        // Presence flag (0 = null), then size and items.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            // A flag of 0 means the writer had a null list, so nothing more belongs to this field
            // and the cursor is left just past the flag. Any other flag value is treated as
            // present.
            if (parcel.readInt() == 0) {
                return null
            }
            // The size is read only after a non-zero flag, matching writeList, which writes the
            // size only for a non-null list.
            val size = parcel.readInt()
            // The ArrayList is created with the stored size as its initial capacity. An empty
            // list, written as 1 then 0, comes back as an empty list rather than null.
            val list = ArrayList<T>(size)
            // Items are decoded one after another straight from the shared Parcel, so each
            // createFromParcel call must consume exactly what the matching writeToParcel produced.
            // For example, after flag 1 and size 3, this loop calls the creator three times in
            // sequence.
            repeat(size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        /**
         * Writes the encoding that readList expects: 0 for null, otherwise 1, then the size, then
         * each item's own writeToParcel output. No class name or type tag is stored, so the reader
         * must supply the correct creator for that position.
         */
        private fun <T : Parcelable> writeList(dest: Parcel, list: List<T>?, flags: Int) {
            // Null and empty lists are kept distinct. Null becomes the single int 0, while an
            // empty list becomes 1 followed by 0.
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size is written before the items so that readList knows how many times to
                // call the creator without needing an end marker.
                dest.writeInt(list.size)
                for (item in list) {
                    // Items write themselves directly into the same Parcel, and the outer flags
                    // are passed along unchanged.
                    item.writeToParcel(dest, flags)
                }
            }
        }

        // Presence flag (0 = null), then the value.
        private fun readNullableInt(parcel: Parcel): Int? {
            // Evaluation order matters here: the flag is read first, and the value is read only
            // when the flag is non-zero. A null therefore uses one int and a present value uses
            // two. For example, a stored 0 comes back as 1 then 0, which gives 0, not null.
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }

        /**
         * This is the mirror of readNullableInt. It writes 0 alone for null, or 1 followed by the
         * value, so a real value of 0 can still be told apart from null.
         */
        private fun writeNullableInt(dest: Parcel, value: Int?) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                // The flag written here is always 1, although readNullableInt accepts any non-zero
                // flag as meaning a value follows.
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }
    }
}
