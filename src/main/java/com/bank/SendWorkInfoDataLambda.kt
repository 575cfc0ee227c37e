/*
 * Sends the work info through the view model's use case and copies each emitted value into
 * authScreenState. collectLatest drops handling of a value once a newer one arrives.
 */
package com.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SendWorkInfoDataLambda(
    val viewModel: QuestionnaireViewModel,
    val workInfo: LinkedHashMap<String, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.workInfoUseCase.sendYourWorkInfo(workInfo).collectLatest {
            viewModel.authScreenState.value = it
        }
    }

}
