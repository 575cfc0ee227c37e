/*
 * Turns stored per-screen settings into the domain-level Screens object. Each named screen is held
 * as an optional ScreenRoom, and the info screens as an optional list of them. The class
 * implements DomainMapper<Screens>, and mapToDomainModel builds the result by asking each
 * ScreenRoom to map itself. A null field stays null in the result, and a set field is converted
 * one-to-one. No state is shared, so a new Screens is built on each call, and there are no calls
 * that must come before it.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Screens

/**
 * Every single-screen field is a nullable ScreenRoom, so any screen can be missing without failing
 * construction or mapping. infoScreens is different: the list itself may be null, but its elements
 * are non-null ScreenRoom values. Because this is a data class, equals, hashCode, copy and the
 * componentN functions follow the constructor order. Reordering or inserting parameters therefore
 * shifts positional destructuring and positional constructor calls. To add a screen, a maintainer
 * must add a parameter here and a matching named argument in mapToDomainModel. Otherwise the new
 * value is stored but never reaches Screens.
 */
data class ScreensRoom(val topUpMain: ScreenRoom?,
                       val topUpEnterAmount: ScreenRoom?,
                       val sendMain: ScreenRoom?,
                       val cardDetails: ScreenRoom?,
                       val orderPlasticCard: ScreenRoom?,
                       val branchesAndAtms: ScreenRoom?,

                       val exchangeMain: ScreenRoom?,
                       val exchangeSelectCard: ScreenRoom?,
                       val exchangeAllRates: ScreenRoom?,
                       val more: ScreenRoom?,
                       val nbuLimit: ScreenRoom?,
                       val profile: ScreenRoom?,
                       val support: ScreenRoom?,
                       val termsAndConditions: ScreenRoom?,
                       val appSettings: ScreenRoom?,
                       val referralMain: ScreenRoom?,
                       val referralHistory: ScreenRoom?,

                       val referralInfo: ScreenRoom?,
                       val openedDepositsMain: ScreenRoom?,
                       val openedDepositsDetails: ScreenRoom?,
                       val openedDepositReplenish: ScreenRoom?,
                       val openedDepositWithdraw: ScreenRoom?,
                       val openNewDepositList: ScreenRoom?,
                       val openNewDepositCalculator: ScreenRoom?,
                       val openNewDepositEnterAmount: ScreenRoom?,
                       val openNewDepositActionInfo: ScreenRoom?,
                       val openNewDepositConditions: ScreenRoom?,
                       val openNewDepositReplenish: ScreenRoom?,
                       val productsMain: ScreenRoom?,

                       val openedCreditsMain: ScreenRoom?,
                       val openedCreditsDetails: ScreenRoom?,
                       val openedCreditsDetailsSendRequisites: ScreenRoom?,
                       val openedCreditsPay: ScreenRoom?,
                       val enterPinApp: ScreenRoom?,
                       val main: ScreenRoom?,
                       val openNewCard: ScreenRoom?,
                       val otherPayMain: ScreenRoom?,
                       val topUpByOtherCard: ScreenRoom?,

                       val topUpPhoneMain: ScreenRoom?,
                       val topUpPhoneEnterAmount: ScreenRoom?,
                       val ibanPayMain: ScreenRoom?,
                       val ibanPayEnterAmount: ScreenRoom?,
                       val confirmPayOtherCard: ScreenRoom?,
                       val cashBackMain: ScreenRoom?,
                       val cashBackWithdraw: ScreenRoom?,
                       val cashBackInformation: ScreenRoom?,
                       val cashBackSelectCategory: ScreenRoom?,
                       val cashBackCharityList: ScreenRoom?,

                       val cashBackCharityDetails: ScreenRoom?,
                       val requireContactsPermission: ScreenRoom?,
                       val transactionsHistory: ScreenRoom?,
                       val templatesMain: ScreenRoom?,
                       val templatesEdit: ScreenRoom?,
                       val reidentStart: ScreenRoom?,
                       val reidentReject: ScreenRoom?,
                       val reidentLaunchDiia: ScreenRoom?,
                       val reidentSelfieLiveness: ScreenRoom?,
                       val reidentSelfiePermission: ScreenRoom?,

                       val reidentPersonalInfo: ScreenRoom?,
                       val reidentWaitingCheckDocuments: ScreenRoom?,
                       val creditLimitSettings: ScreenRoom?,
                       val creditLimitRedistribute: ScreenRoom?,
                       val creditLimitChange: ScreenRoom?,
                       val creditLimitSetAmount: ScreenRoom?,
                       val infoScreens: List<ScreenRoom>?) : DomainMapper<Screens> {

    // Each argument uses a safe call, so a null field yields null, and a present one yields its
    // own mapToDomainModel result. For example, if topUpMain is null and sendMain is set, the
    // result has topUpMain = null and sendMain = sendMain.mapToDomainModel(). For infoScreens, a
    // null list gives null, an empty list gives an empty list, and a list of three gives three
    // mapped items in the same order. Named arguments matter here because every single-screen
    // argument has the same type. A swapped positional pair would still compile but would put one
    // screen's data under another's name.
    override fun mapToDomainModel(): Screens = Screens(topUpMain = topUpMain?.mapToDomainModel(),
                                                       topUpEnterAmount = topUpEnterAmount?.mapToDomainModel(),
                                                       sendMain = sendMain?.mapToDomainModel(),
                                                       cardDetails = cardDetails?.mapToDomainModel(),
                                                       orderPlasticCard = orderPlasticCard?.mapToDomainModel(),
                                                       branchesAndAtms = branchesAndAtms?.mapToDomainModel(),
                                                       exchangeMain = exchangeMain?.mapToDomainModel(),
                                                       exchangeSelectCard = exchangeSelectCard?.mapToDomainModel(),
                                                       exchangeAllRates = exchangeAllRates?.mapToDomainModel(),
                                                       more = more?.mapToDomainModel(),
                                                       nbuLimit = nbuLimit?.mapToDomainModel(),
                                                       profile = profile?.mapToDomainModel(),
                                                       support = support?.mapToDomainModel(),
                                                       termsAndConditions = termsAndConditions?.mapToDomainModel(),
                                                       appSettings = appSettings?.mapToDomainModel(),
                                                       referralMain = referralMain?.mapToDomainModel(),
                                                       referralHistory = referralHistory?.mapToDomainModel(),
                                                       referralInfo = referralInfo?.mapToDomainModel(),
                                                       openedDepositsMain = openedDepositsMain?.mapToDomainModel(),
                                                       openedDepositsDetails = openedDepositsDetails?.mapToDomainModel(),
                                                       openedDepositReplenish = openedDepositReplenish?.mapToDomainModel(),
                                                       openedDepositWithdraw = openedDepositWithdraw?.mapToDomainModel(),
                                                       openNewDepositList = openNewDepositList?.mapToDomainModel(),
                                                       openNewDepositCalculator = openNewDepositCalculator?.mapToDomainModel(),
                                                       openNewDepositEnterAmount = openNewDepositEnterAmount?.mapToDomainModel(),
                                                       openNewDepositActionInfo = openNewDepositActionInfo?.mapToDomainModel(),
                                                       openNewDepositConditions = openNewDepositConditions?.mapToDomainModel(),
                                                       openNewDepositReplenish = openNewDepositReplenish?.mapToDomainModel(),
                                                       productsMain = productsMain?.mapToDomainModel(),
                                                       openedCreditsMain = openedCreditsMain?.mapToDomainModel(),
                                                       openedCreditsDetails = openedCreditsDetails?.mapToDomainModel(),
                                                       openedCreditsDetailsSendRequisites = openedCreditsDetailsSendRequisites?.mapToDomainModel(),
                                                       openedCreditsPay = openedCreditsPay?.mapToDomainModel(),
                                                       enterPinApp = enterPinApp?.mapToDomainModel(),
                                                       main = main?.mapToDomainModel(),
                                                       openNewCard = openNewCard?.mapToDomainModel(),
                                                       otherPayMain = otherPayMain?.mapToDomainModel(),
                                                       topUpByOtherCard = topUpByOtherCard?.mapToDomainModel(),
                                                       topUpPhoneMain = topUpPhoneMain?.mapToDomainModel(),
                                                       topUpPhoneEnterAmount = topUpPhoneEnterAmount?.mapToDomainModel(),
                                                       ibanPayMain = ibanPayMain?.mapToDomainModel(),
                                                       ibanPayEnterAmount = ibanPayEnterAmount?.mapToDomainModel(),
                                                       confirmPayOtherCard = confirmPayOtherCard?.mapToDomainModel(),
                                                       cashBackMain = cashBackMain?.mapToDomainModel(),
                                                       cashBackWithdraw = cashBackWithdraw?.mapToDomainModel(),
                                                       cashBackInformation = cashBackInformation?.mapToDomainModel(),
                                                       cashBackSelectCategory = cashBackSelectCategory?.mapToDomainModel(),
                                                       cashBackCharityList = cashBackCharityList?.mapToDomainModel(),
                                                       cashBackCharityDetails = cashBackCharityDetails?.mapToDomainModel(),
                                                       requireContactsPermission = requireContactsPermission?.mapToDomainModel(),
                                                       transactionsHistory = transactionsHistory?.mapToDomainModel(),
                                                       templatesMain = templatesMain?.mapToDomainModel(),
                                                       templatesEdit = templatesEdit?.mapToDomainModel(),
                                                       reidentStart = reidentStart?.mapToDomainModel(),
                                                       reidentReject = reidentReject?.mapToDomainModel(),
                                                       reidentLaunchDiia = reidentLaunchDiia?.mapToDomainModel(),
                                                       reidentSelfieLiveness = reidentSelfieLiveness?.mapToDomainModel(),
                                                       reidentSelfiePermission = reidentSelfiePermission?.mapToDomainModel(),
                                                       reidentPersonalInfo = reidentPersonalInfo?.mapToDomainModel(),
                                                       reidentWaitingCheckDocuments = reidentWaitingCheckDocuments?.mapToDomainModel(),
                                                       creditLimitSettings = creditLimitSettings?.mapToDomainModel(),
                                                       creditLimitRedistribute = creditLimitRedistribute?.mapToDomainModel(),
                                                       creditLimitChange = creditLimitChange?.mapToDomainModel(),
                                                       creditLimitSetAmount = creditLimitSetAmount?.mapToDomainModel(),
                                                       infoScreens = infoScreens?.map { it.mapToDomainModel() })
}
