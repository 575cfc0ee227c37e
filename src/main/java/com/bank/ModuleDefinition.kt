/*
 * Returns a factory lambda for one id; each call of the lambda builds the dependency that matches
 * that id from the scope and parameters.
 */
package com.bank

import com.bank.data.di.provideRepositoryD
import com.bank.data.di.provideRepositoryH
import com.bank.domain.di.provideChangeCardPin
import com.bank.domain.di.provideGetMainMessenger
import com.bank.domain.di.providePayCredit
import com.bank.domain.di.provideWorkInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

fun ModuleDefinition(
    id: Int,
): (Scope, ParametersHolder) -> Any? = { sc, pm ->
    when (id) {
        0 -> provideGetMainMessenger(sc, pm)
        1 -> provideWorkInfo(sc, pm)
        2 -> provideChangeCardPin(sc, pm)
        3 -> providePayCredit(sc, pm)
        // Cases 4 and 5 fetch constructor arguments from the scope with no qualifier or
        // parameters.
        4 -> SetLimitsCardViewModel(sc.get(null, null))
        5 -> PdfViewerState(sc.get(null, null), sc.get(null, null))
        6 -> RabbitSignalingVendoru()

        // Id 8, and any id not listed here, including negative ones, reaches the else branch.
        7 -> provideRepositoryD(sc, pm)
        else -> provideRepositoryH(sc, pm)
    }
}
