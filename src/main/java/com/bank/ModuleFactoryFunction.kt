/*
 * Serves as one factory for many dependency definitions: invoke switches on kind and builds a
 * single object per call. For kinds 0 through 12, start is cast to a Koin Scope, whose get
 * resolves each constructor argument by type, and args is ignored. Any other kind casts both
 * arguments to review lists and returns them as a Pair.
 */
package com.bank

import okhttp3.logging.HttpLoggingInterceptor
import ua.nortazo.hubapp.domain.usecase.ConfirmOrderUseCase
import ua.nortazo.hubapp.domain.repository.OrderRepository
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import android.util.Pair
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Review
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import com.bank.domain.repository.SharedEventRepository
import org.koin.core.scope.Scope
import com.bank.data.database.AppDatabase
import com.bank.data.repository.RsaBCKeysRepositoryImpl
import com.bank.data.repository.TermsAndConditionsRepositoryImpl
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.TopUpPhoneRepository
import com.bank.domain.usecase.card.GetPaymentTextUseCaseImpl
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCaseImpl
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCaseImpl
import com.bank.domain.usecase.topupphone.TopUpPhoneGetFeeUseCaseImpl

/**
 * Kind is fixed at construction, so each instance always builds the same kind of object. The
 * Function2 shape lets it be passed where a two-argument lambda is expected.
 */
class ModuleFactoryFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(start: Any?, args: Any?): Any? {
        return when (kind) {
            // Returns the profile DAO from the AppDatabase resolved from the scope.
            0 -> (start as Scope).get<AppDatabase>().profileDao()

            1 -> ConfirmOrderUseCase((start as Scope).get<OrderRepository>())
            // The named arguments have no type parameters, so get infers each type from the
            // constructor parameter.
            2 -> MadeInUkraineUseCaseImpl(
                cardRepository = (start as Scope).get(),
                sharedEventRepository = (start as Scope).get(),
                coroutineDispatcher = (start as Scope).get()
            )
            3 -> IsMaskedBalanceUseCaseImpl(
                settingsRepository = (start as Scope).get(),
            )
            4 -> TopUpPhoneGetFeeUseCaseImpl(
                topUpPhoneRepository = (start as Scope).get<TopUpPhoneRepository>(),
                dispatcher = (start as Scope).get<CoroutineDispatcher>(),
            )
            5 -> GetPaymentTextUseCaseImpl(
                cardRepository = (start as Scope).get(),
                dispatcher = (start as Scope).get()
            )
            // The networking module's logging interceptor: IS_PROD is fixed to true there, so the
            // level is always NONE.
            6 -> HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
            // Kinds 7 to 10 build view models, constructing a new instance on each call. The scope
            // is cast once and reused for every dependency.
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
                UtilitiesViewModel2(scope.get<UtilitiesUseCase>(), scope.get<TemplatesUseCase>())
            }

            10 -> {
                val scope = start as Scope
                ReIdentificationViewModel(scope.get<ReIdentificationUseCase>(), scope.get<SharedEventRepository>(), scope.get<RsaBCKeysUseKeys>())
            }

            // Kinds 11 and 12 build repository implementations from the network API, the mapper
            // and the preferences resolved from the scope.
            11 -> TermsAndConditionsRepositoryImpl(
                networkApi = (start as Scope).get(),
                mapper = (start as Scope).get(),
            )
            12 -> RsaBCKeysRepositoryImpl(
                prefs = (start as Scope).get(),
            )

            // ReviewController's zip combiner: the reviews and the questions, paired as they are.
            else -> Pair(start as ReviewList<Review>, args as ReviewList<Question>)
        }
    }
}
