/*
 * Koin definition callback that builds one dependency, chosen by moduleIndex. Each branch either
 * calls a provider function with the scope and parameters, or builds a view model from
 * dependencies resolved in the scope. Indices 0 to 9 map to fixed branches; any other value,
 * negatives included, falls through to the extra repository provider. Only the provider functions
 * receive the parameters; the view model branches ignore them.
 */
package com.bank

import com.bank.data.di.provideAppDatabase
import com.bank.data.di.provideExtraRepository
import com.bank.data.di.provideRepository
import com.bank.data.di.provideRsa
import com.bank.domain.di.provideChangeCreditLimit
import com.bank.domain.di.provideCheckBoxInfo
import com.bank.domain.di.provideSetCurrencyForCard
import com.bank.domain.di.provideSetMainMessenger
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.branchesandatms.GetBranchesAndAtmsUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ModuleDefinitionDispatcher2(private val moduleIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val instance = when (moduleIndex) {
			0 -> provideAppDatabase(scope, parameters)
			1 -> provideSetMainMessenger(scope, parameters)
			2 -> provideCheckBoxInfo(scope, parameters)
			3 -> provideSetCurrencyForCard(scope, parameters)
			4 -> provideChangeCreditLimit(scope, parameters)
			5 -> provideRsa(scope, parameters)
			// scope.get with no qualifier and no parameters resolves the default binding for the
			// class; Koin throws if no definition matches.
			6 -> BranchesAtmsViewModel(scope.get(GetBranchesAndAtmsUseCase::class, null, null))
            7 -> CashCreditViewModel(
                scope.get(CashCreditUseCase::class, null, null),
                scope.get(
                    SettingsRepository::class,
                    null,
                    null
                ),
                scope.get(RsaBCKeysUseKeys::class, null, null)
            )
            8 -> ChangeCreditLimitViewModel(scope.get(IncreaseCreditLimitUseCase::class, null, null))
            9 -> provideRepository(scope, parameters)
            else-> provideExtraRepository(scope, parameters)
		}
		return instance
	}
}
