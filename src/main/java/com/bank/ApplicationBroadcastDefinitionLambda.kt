package com.bank

import com.bank.data.repository.ApplicationBroadcastRepositoryImpl
import com.bank.data.repository.OrderCardRepositoryImpl
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCaseImpl
import com.bank.domain.usecase.card.SetLimitsCardUseCaseImpl
import com.bank.domain.usecase.fcm.FcmUseCaseImpl
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCaseImpl
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCase
import com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCase
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCase
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionUseCase
import ua.nortazo.hubapp.data.local.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Each index selects one definition: 0 to 8 map to fixed factories, and any other index falls
 * through to the application broadcast repository. Renumbering changes which object a registered
 * definition returns.
 */
class ApplicationBroadcastDefinitionLambda(val index: Int) : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		when (this.index) {
			0 -> return AppPreferences(scope.androidContext())
			1 -> return GetTransactionGroupsUseCaseImpl(scope.get(), scope.get())
			2 -> return AuthGetFirstScreenUseCaseImpl(
				authRepository = scope.get(),
				profileRepository = scope.get(),
				sendPhoneUseCase = scope.get(),
				coroutineDispatcher = scope.get(),
			)
			3 -> return SetLimitsCardUseCaseImpl(cardRepository = scope.get(), dispatcher = scope.get())
			4 -> return FcmUseCaseImpl(
				fcmRepository = scope.get(),
				sharedEventRepository = scope.get(),
				marketingNotificationRepository = scope.get(),
				dispatcher = scope.get()
			)
			5 -> {
				val p1 = DepositsUseCase::class
				val p2 = SharedEventRepository::class
				// Dependencies are resolved unqualified and without parameters, and must be passed
				// in the constructor's parameter order.
				return DepositsViewModel(scope.get<Any>(p1, null, null) as DepositsUseCase, scope.get<Any>(p2, null, null) as SharedEventRepository)
			}
			6 -> {
				val p1 = QuestionnairePersonalInfoUseCase::class
				val p2 = WorkInfoUseCase::class
				val p3 = AuthRepository::class
				val p4 = CheckBoxInfoUseCase::class
				val p5 = SourcesOfRevenueUseCase::class
				val p6 = TaxResidencyInfoUseCase::class
				val p7 = YourPositionUseCase::class
				val p8 = SettingsRepository::class
				// Eight dependencies, passed in constructor order; params is not used for this
				// definition.
				return QuestionnaireViewModel(scope.get<Any>(p1, null, null) as QuestionnairePersonalInfoUseCase, scope.get<Any>(p2, null, null) as WorkInfoUseCase, scope.get<Any>(p3, null, null) as AuthRepository, scope.get<Any>(p4, null, null) as CheckBoxInfoUseCase, scope.get<Any>(p5, null, null) as SourcesOfRevenueUseCase, scope.get<Any>(p6, null, null) as TaxResidencyInfoUseCase, scope.get<Any>(p7, null, null) as YourPositionUseCase, scope.get<Any>(p8, null, null) as SettingsRepository)
			}
			7 -> {
				val p1 = IncreaseCreditLimitUseCase::class
				return IncreaseCreditLimitViewModel(scope.get<Any>(p1, null, null) as IncreaseCreditLimitUseCase)
			}
			8 -> return OrderCardRepositoryImpl(networkApi = scope.get(), mapper = scope.get())
		}
		// Reached for every index outside 0 to 8, including negative ones.
		return ApplicationBroadcastRepositoryImpl()
	}
}
