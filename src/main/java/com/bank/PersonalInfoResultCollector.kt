/*
 * Forwards each personal-info submission result into the questionnaire view model's
 * authScreenLiveData, replacing its previous value.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

internal class PersonalInfoResultCollector(
    private val viewModel: QuestionnaireViewModel,
) : suspend (Result<AuthScreen>) -> Unit {

    override suspend fun invoke(value: Result<AuthScreen>) {
        viewModel.authScreenLiveData.value = value
    }
}
