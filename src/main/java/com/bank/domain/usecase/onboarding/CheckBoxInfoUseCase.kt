/*
 * Contract for submitting questionnaire checkbox answers; the returned flow of Result values
 * carries the next AuthScreen.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.QuestionnaireCheckBoxInfoDomain
import kotlinx.coroutines.flow.Flow

interface CheckBoxInfoUseCase {
    operator fun invoke(questionnaireCheckBoxInfoDomain: QuestionnaireCheckBoxInfoDomain): Flow<Result<AuthScreen>>
}
