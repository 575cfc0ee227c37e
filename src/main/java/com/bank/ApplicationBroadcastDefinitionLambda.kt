/*
 * Supplies the objects for several Koin definitions. Each instance holds one index, and invoking
 * it with a scope resolves that index's constructor dependencies from the scope and returns a
 * newly constructed object. The scope's androidContext is used only by index 0, and index 8 and
 * the default case build repositories while the rest build use cases or view models.
 */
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
	/**
	 * Dependencies are resolved by type from the given scope. The params argument is never read,
	 * so parameters passed when the definition is resolved have no effect.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		when (this.index) {
			// androidContext() needs a context registered when Koin was started, and resolution
			// fails without one.
			0 -> return AppPreferences(scope.androidContext())
			// Each untyped scope.get() takes its type from the constructor parameter in that
			// position, so reordering the constructor's parameters changes what is looked up.
			1 -> return GetTransactionGroupsUseCaseImpl(scope.get(), scope.get())
			// Named arguments tie each lookup to its parameter, so parameter order doesn't matter
			// here.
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
			// Indexes 5 to 7 look up each dependency by explicit class with no qualifier and no
			// parameters, then cast the result to that same type.
			5 -> {
				val depositsUseCaseClass = DepositsUseCase::class
				val sharedEventRepositoryClass = SharedEventRepository::class
				return DepositsViewModel(scope.get<Any>(depositsUseCaseClass, null, null) as DepositsUseCase, scope.get<Any>(sharedEventRepositoryClass, null, null) as SharedEventRepository)
			}
			6 -> {
				val questionnairePersonalInfoUseCaseClass = QuestionnairePersonalInfoUseCase::class
				val workInfoUseCaseClass = WorkInfoUseCase::class
				val authRepositoryClass = AuthRepository::class
				val checkBoxInfoUseCaseClass = CheckBoxInfoUseCase::class
				val sourcesOfRevenueUseCaseClass = SourcesOfRevenueUseCase::class
				val taxResidencyInfoUseCaseClass = TaxResidencyInfoUseCase::class
				val yourPositionUseCaseClass = YourPositionUseCase::class
				val settingsRepositoryClass = SettingsRepository::class
				// Every one of the eight dependencies must be registered in the scope, or Koin
				// throws before the view model is built. The lookups run in argument order.
				return QuestionnaireViewModel(scope.get<Any>(questionnairePersonalInfoUseCaseClass, null, null) as QuestionnairePersonalInfoUseCase, scope.get<Any>(workInfoUseCaseClass, null, null) as WorkInfoUseCase, scope.get<Any>(authRepositoryClass, null, null) as AuthRepository, scope.get<Any>(checkBoxInfoUseCaseClass, null, null) as CheckBoxInfoUseCase, scope.get<Any>(sourcesOfRevenueUseCaseClass, null, null) as SourcesOfRevenueUseCase, scope.get<Any>(taxResidencyInfoUseCaseClass, null, null) as TaxResidencyInfoUseCase, scope.get<Any>(yourPositionUseCaseClass, null, null) as YourPositionUseCase, scope.get<Any>(settingsRepositoryClass, null, null) as SettingsRepository)
			}
			7 -> {
				val increaseCreditLimitUseCaseClass = IncreaseCreditLimitUseCase::class
				return IncreaseCreditLimitViewModel(scope.get<Any>(increaseCreditLimitUseCaseClass, null, null) as IncreaseCreditLimitUseCase)
			}
			// The repository gets its network API and mapper from the scope by their parameter
			// types.
			8 -> return OrderCardRepositoryImpl(networkApi = scope.get(), mapper = scope.get())
		}
		// Every index outside 0..8, negatives included, ends here. This object takes nothing from
		// the scope.
		return ApplicationBroadcastRepositoryImpl()
	}
}
