/*
 * Contract for the personal-info questionnaire: invoke submits the form and yields the next
 * AuthScreen. The two lookups return cities for a query string and all street types, each wrapped
 * in Result.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.QuestionnairePersonalInfoDomain
import kotlinx.coroutines.flow.Flow

interface QuestionnairePersonalInfoUseCase {
    operator fun invoke(questionnairePersonalInfoDomain: QuestionnairePersonalInfoDomain): Flow<Result<AuthScreen>>
    fun getCitiesList(query: String): Flow<Result<List<City>>>
    fun getStreetTypes(): Flow<Result<List<StreetType>>>
}
