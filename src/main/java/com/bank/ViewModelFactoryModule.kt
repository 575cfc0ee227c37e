/*
 * Acts as one Koin definition lambda: the moduleId given at construction picks which provider runs
 * when Koin invokes it with a scope and parameters. Each provider builds its object from
 * dependencies resolved through scope.get(). The ParametersHolder is forwarded, but the local
 * providers here ignore it.
 */
package com.bank

import com.bank.data.di.createEncryptedSharedPreferences
import com.bank.data.di.provideRepository
import com.bank.data.di.provideRepositoryAlt
import com.bank.domain.di.providePromo
import com.bank.domain.di.provideDesign
import com.bank.domain.di.provideSetLanguage
import com.bank.domain.di.provideP2pGetInputState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ViewModelFactoryModule(private val moduleId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Ids 0 to 9 map to fixed providers; any other value, negatives included, falls back to
        // creating the encrypted shared preferences.
        return when(moduleId) {
            0 -> providePromo(p1, p2)
            1 -> provideDesign(p1, p2)
            2 -> provideSetLanguage(p1, p2)
            3 -> provideP2pGetInputState(p1, p2)
            4 -> provideCardDetailsViewModel(p1, p2)
            5 -> provideAuthPinViewModel(p1, p2)
            6 -> provideClearDataViewModel(p1, p2)
            7 -> provideProductsViewModel(p1, p2)
            8 -> provideRepository(p1, p2)
            9 -> provideRepositoryAlt(p1, p2)
            else -> createEncryptedSharedPreferences(p1, p2)
        }
    }

    private fun provideClearDataViewModel(scope: Scope, params: ParametersHolder): ClearDataViewModel {
        return ClearDataViewModel(scope.get())
    }

    /**
     * Each of the eleven scope.get() calls resolves its type from the matching constructor
     * parameter, and a type with no Koin definition throws at creation.
     */
    private fun provideCardDetailsViewModel(scope: Scope, params: ParametersHolder): CardDetailsViewModel {
        return CardDetailsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    private fun provideAuthPinViewModel(scope: Scope, params: ParametersHolder): AuthPinViewModel {
        return AuthPinViewModel(scope.get())
    }

    /**
     * Same pattern, with seven scope-resolved arguments.
     */
    private fun provideProductsViewModel(scope: Scope, params: ParametersHolder): ProductsViewModel {
        return ProductsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

}
