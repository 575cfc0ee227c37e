/*
 * Supplies BnplGoToDiiaViewModel instances to ViewModelProvider, passing the REST API and steps
 * controller held by the factory into each one it builds.
 */
package ua.telviro.ui.bnpl.registration.diia

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplStepsController

/**
 * Фабрика для [BnplGoToDiiaViewModel].
 *
 * @property[restApi] залежність для використання в бізнес-логіці. Контролер апі
 * @property[bnplStepsController] залежність для використання в бізнес-логіці. Контролер кроків
 */
@StabilityInferred(parameters = 0)
class BnplGoToDiiaViewModelFactory(
    val restApi: CoroutinesRestApi,
    val bnplStepsController: BnplStepsController,
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any of its supertypes; every
        // other class gets an IllegalArgumentException, so this factory serves only this one view
        // model.
        return if (modelClass.isAssignableFrom(BnplGoToDiiaViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            BnplGoToDiiaViewModel(restApi, bnplStepsController) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
