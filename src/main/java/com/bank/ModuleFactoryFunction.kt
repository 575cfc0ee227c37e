package com.bank

import com.bank.data.di.createLoggingInterceptor
import com.bank.domain.di.provideIsMaskedBalance
import com.bank.domain.di.provideTopUpPhoneGetFee
import com.bank.domain.di.provideGetPaymentText
import com.bank.domain.di.provideMadeInUkraine
import com.bank.data.di.provideTermsAndConditions
import com.bank.data.di.provideRsaBcKeys
import com.bank.data.di.provideProfileDao
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.data.reviews.ReviewController
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.bank.domain.repository.SharedEventRepository
import org.koin.core.scope.Scope

/**
 * Koin definition body that selects what to build by kind. start is the Scope and args the
 * parameter holder for kinds 0 to 12; any other kind treats both as ReviewList values.
 */
class ModuleFactoryFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(start: Any?, args: Any?): Any? {
        return when (kind) {
            0 -> provideProfileDao(
                start as Scope, args as C51
            )

            // Only kinds 1 and 7 to 10 build the object here from Scope lookups and ignore args.
            1 -> ConfirmOrderUseCase((start as Scope).get<OrderRepository>())
            2 -> provideMadeInUkraine(start as Scope, args as C51)
            3 -> provideIsMaskedBalance(
                start as Scope, args as C51
            )
            4 -> provideTopUpPhoneGetFee(
                start as Scope, args as C51
            )
            5 -> provideGetPaymentText(
                start as Scope, args as C51
            )
            6 -> createLoggingInterceptor(start as Scope, args as C51)
            7 -> {
                val scope = start as Scope
                TermsAndConditionsViewModel(scope.get<TermsAndConditionsUseCase>())
            }

            8 -> {
                val scope = start as Scope
                TaxIdViewModel(scope.get<AuthSendTaxIdUseCase>())
            }

            9 -> {
                val scope = start as Scope
                UtilitiesViewModel(scope.get<UtilitiesUseCase>(), scope.get<TemplatesUseCase>())
            }

            10 -> {
                val scope = start as Scope
                ReIdentificationViewModel(scope.get<ReIdentificationUseCase>(), scope.get<SharedEventRepository>(), scope.get<RsaBCKeysUseKeys>())
            }

            11 -> provideTermsAndConditions(
                start as Scope, args as C51
            )
            12 -> provideRsaBcKeys(
                start as Scope, args as C51
            )

            else -> ReviewController.pairOfReviewListsAlt(start as ReviewList, args as ReviewList)
        }
    }
}
